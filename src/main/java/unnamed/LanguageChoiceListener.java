/*
 * Receives the index of the row picked in the language dialog; its handler takes no action on that
 * index.
 */
package unnamed;

import android.content.DialogInterface;

final class LanguageChoiceListener implements DialogInterface.OnClickListener {
    final SettingsFragment fragment;

    LanguageChoiceListener(final SettingsFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onClick(final DialogInterface dialog, final int which) {
    }
}
