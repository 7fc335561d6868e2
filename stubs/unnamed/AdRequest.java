package unnamed;

/**
 * Stand-in for the ad SDK's ad request: holds only its request data.
 */
public final class AdRequest {
	private final AdRequestData data = new AdRequestData();

	public final AdRequestData getRequestData() {
		return data;
	}
}
