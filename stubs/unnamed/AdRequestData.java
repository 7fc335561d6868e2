package unnamed;

/**
 * Stand-in for the ad SDK's request data, also used as the controller's request state: two plain
 * values, empty by default.
 */
public final class AdRequestData {
	private String primaryData;
	private String secondaryData;

	public String getPrimaryData() {
		return primaryData;
	}

	public String getSecondaryData() {
		return secondaryData;
	}

	public void setPrimaryData(String data) {
		primaryData = data;
	}

	public void setSecondaryData(String data) {
		secondaryData = data;
	}
}
