/*
 * Asks the fragment to show the reset dialog; getActivity is null while the fragment is detached,
 * and showResetDialog then does nothing.
 */
package unnamed;

import android.view.View;

final class ResetClickListener implements View.OnClickListener {
    final SettingsFragment fragment;

    ResetClickListener(final SettingsFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onClick(final View v) {
        fragment.showResetDialog(fragment.getActivity());
    }
}
