package unnamed;

import android.content.Context;

import com.google.android.gms.internal.AdSizeParcel;

/**
 * Stand-in for the ad SDK's manager factory: makes a local AdManager instead of a remote one.
 */
public final class AdManagerFactory {
	public static AdManager create(Context context, AdSizeParcel size, String adUnitId, AdRequestData requestState) {
		return new AdManager(context, size, adUnitId);
	}
}
