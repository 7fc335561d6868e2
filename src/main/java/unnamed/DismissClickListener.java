/*
 * Closes the dialog whichever button it is attached to; in SettingsFragment it serves the reset
 * dialog's cancel button.
 */
package unnamed;

import android.content.DialogInterface;

final class DismissClickListener implements DialogInterface.OnClickListener {
    final SettingsFragment fragment;

    DismissClickListener(final SettingsFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onClick(final DialogInterface dialog, final int which) {
        dialog.dismiss();
    }
}
