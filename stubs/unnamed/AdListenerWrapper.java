package unnamed;

/**
 * Stand-in for the ad SDK's wrapper that hands an ad listener to the manager; it only keeps it.
 */
public final class AdListenerWrapper {
	public final AdListenerBase listener;

	public AdListenerWrapper(AdListenerBase listener) {
		this.listener = listener;
	}
}
