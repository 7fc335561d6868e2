/*
 * Stores the picked row as weekStartDay, shows that row's label on the week start button, then
 * closes the dialog.
 */
package unnamed;

import android.content.DialogInterface;

import harsha.smx.R;
import harsha.smx.activity.ActivityPlanEdit;

/**
 * Week start day choice of a weekly plan.
 */
public final class DaysOfWeekDialogListener implements DialogInterface.OnClickListener {
    final ActivityPlanEdit activity;

    public DaysOfWeekDialogListener(final ActivityPlanEdit activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(final DialogInterface dialog, final int which) {
        // which also indexes pa_days_of_week below, so the dialog's list and that array must have
        // matching rows.
        activity.planSettings.weekStartDay = which;
        activity.weekStartButton.setSubtitle(activity.getResources().getStringArray(R.array.pa_days_of_week)[which]);
        dialog.dismiss();
    }
}
