package unnamed;

import android.util.AttributeSet;

import com.google.android.gms.ads.AdView;

/**
 * Stand-in for the ad SDK's AdView controller: the state AdView works on. The size and unit id
 * are set in code, so the layout attributes are not read.
 */
public final class AdViewController {
	public final AdView adView;
	public AdManager adManager;
	public String adUnitId;
	public AdSize[] adSizes;
	public AdListenerBase adListener;
	public Object appEventListener;
	public Object rawListener;
	public final AdRequestData requestState = new AdRequestData();

	public AdViewController(AdView adView) {
		this.adView = adView;
	}

	public AdViewController(AdView adView, AttributeSet attrs) {
		this(adView);
	}

	public AdSize getAdSize() {
		return adSizes == null ? null : adSizes[0];
	}
}
