package unnamed;

import android.util.Log;

/**
 * Stand-in for the ad SDK's logger: writes errors to the Android log.
 */
public final class AdLog {
	public static void error(String message, Throwable t) {
		Log.e("Ads", message, t);
	}
}
