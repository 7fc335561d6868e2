/*
 * Opens the language dialog by calling the fragment's showLanguageDialog whenever the language row
 * is clicked.
 */
package unnamed;

import android.view.View;

final class LanguageClickListener implements View.OnClickListener {
    final SettingsFragment fragment;

    LanguageClickListener(final SettingsFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onClick(final View v) {
        fragment.showLanguageDialog();
    }
}
