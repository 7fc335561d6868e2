package unnamed;

/**
 * Stand-in for the ad SDK's unwrapper of remote objects: gives the frame's view.
 */
public final class op {
	public static Object a(RemoteAdFrame frame) {
		return frame.view;
	}
}
