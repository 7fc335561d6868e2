package unnamed;

/**
 * Stand-in for the ad SDK's wrapper that hands a raw ad listener to the manager; it only keeps it.
 */
public final class RawListenerWrapper {
	public final Object listener;

	public RawListenerWrapper(Object listener) {
		this.listener = listener;
	}
}
