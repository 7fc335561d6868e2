/*
 * Receives check changes from the settings screen's interstitial toggle; its handler takes no
 * action for either state.
 */
package unnamed;

import android.view.View;

final class InterstitialCheckListener implements OnCheckedChangeListener {
    final SettingsFragment fragment;

    InterstitialCheckListener(final SettingsFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onCheckedChanged(final View v, boolean isChecked) {
    }
}
