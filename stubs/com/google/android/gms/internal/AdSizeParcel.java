package com.google.android.gms.internal;

import android.content.Context;

import unnamed.AdSize;

/**
 * Stand-in for the ad SDK's ad size parcel: the first size's width and height in pixels.
 */
public final class AdSizeParcel {
	public final int width;
	public final int height;

	public AdSizeParcel(Context context, AdSize[] sizes) {
		width = sizes[0].getWidthInPixels(context);
		height = sizes[0].getHeightInPixels(context);
	}
}
