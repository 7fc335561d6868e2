package unnamed;

import android.app.Activity;

/**
 * Keeps the activity an interstitial ad would be shown on; nothing shows one.
 */
public final class InterstitialAdController {
    final Activity activity;

    public InterstitialAdController(Activity activity) {
        this.activity = activity;
    }
}
