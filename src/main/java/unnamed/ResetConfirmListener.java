/*
 * On the reset dialog's OK button, starts MonitorService with the action "reset", using the
 * context captured when the dialog was built.
 */
package unnamed;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;

import harsha.smx.MonitorService;

final class ResetConfirmListener implements DialogInterface.OnClickListener {
    final SettingsFragment fragment;
    final Context context;

    ResetConfirmListener(final SettingsFragment fragment, final Context context) {
        this.fragment = fragment;
        this.context = context;
    }

    @Override
    public final void onClick(final DialogInterface dialog, final int which) {
        // The pressed button's index is not checked; in the shown code this listener is attached
        // only to the positive button.
        final Intent serviceIntent = new Intent(context, MonitorService.class);
        serviceIntent.setAction("reset");
        context.startService(serviceIntent);
    }
}
