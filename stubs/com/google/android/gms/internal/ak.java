package com.google.android.gms.internal;

import android.content.Context;

import unnamed.kn;

/**
 * Stand-in for the ad SDK's ad size parcel: the first size's width and height in pixels.
 */
public final class ak {
	public final int width;
	public final int height;

	public ak(Context context, kn[] sizes) {
		width = sizes[0].b(context);
		height = sizes[0].a(context);
	}
}
