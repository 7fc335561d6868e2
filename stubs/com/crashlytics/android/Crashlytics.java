package com.crashlytics.android;

import android.content.Context;

/**
 * Stand-in for the crash reporting service: records that it started and sends nothing.
 */
public final class Crashlytics {
	public static boolean started;

	public static void start(Context context) {
		started = true;
	}
}
