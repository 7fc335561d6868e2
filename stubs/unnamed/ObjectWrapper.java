package unnamed;

/**
 * Stand-in for the ad SDK's unwrapper of remote objects: gives the frame's view.
 */
public final class ObjectWrapper {
	public static Object unwrap(RemoteAdFrame frame) {
		return frame.view;
	}
}
