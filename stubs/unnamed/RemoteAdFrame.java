package unnamed;

import android.view.View;

/**
 * Stand-in for the ad SDK's remote frame wrapper: holds the view that shows the ad.
 */
public final class RemoteAdFrame {
	final View view;

	public RemoteAdFrame(View view) {
		this.view = view;
	}
}
