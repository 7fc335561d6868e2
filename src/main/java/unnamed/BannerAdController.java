package unnamed;

import android.app.Activity;

import com.google.android.gms.ads.AdView;

import harsha.smx.R;

/**
 * Drives the banner AdView of an activity's layout: its size and unit id are set once here, and
 * loadAd asks for an ad.
 */
public final class BannerAdController {
    private static final String AD_UNIT_ID = "banner";
    private final AdView adView;

    public BannerAdController(Activity activity) {
        adView = (AdView) activity.findViewById(R.id.adView);
        adView.setAdSize(new AdSize(320, 50));
        adView.setAdUnitId(AD_UNIT_ID);
    }

    public final void loadAd() {
        adView.loadAd(new AdRequest());
    }
}
