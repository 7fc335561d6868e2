package unnamed;

import android.content.Context;

/**
 * Stand-in for the ad SDK's request builder: the request sent to the manager is the data itself.
 */
public final class AdRequestHelper {
	public static AdRequestData buildRequest(Context context, AdRequestData data) {
		return data;
	}
}
