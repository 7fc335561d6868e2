package unnamed;

/**
 * Stand-in for the ad SDK's wrapper that hands an app-event listener to the manager; it only keeps
 * it.
 */
public final class AppEventListenerWrapper {
	public final Object listener;

	public AppEventListenerWrapper(Object listener) {
		this.listener = listener;
	}
}
