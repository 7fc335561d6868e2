/*
 * Writes messages and exceptions to the Android error log under one tag; an exception with no
 * message is logged by its toString.
 */
package unnamed;

import android.util.Log;

public final class Logger {

	public static void logMessage (String msg) {

		final String TAG = "demo.smx";
		Log.e(TAG, msg);

	}

	public static void logException (Exception e) {

		if (e != null) {

			String msg = "";
			if (e.getMessage() != null) {
				msg = e.getMessage();
			} else {
				msg = e.toString();
			}
			final String TAG = "demo.smx";
			Log.e(TAG, msg);

		}
	}

}
