/*
 * Stores the picked row as monthStartDay, shows that row's label on the month start button, then
 * closes the dialog.
 */
package unnamed;

import android.content.DialogInterface;

import harsha.smx.R;
import harsha.smx.activity.ActivityPlanEdit;

/**
 * Month start day choice of a monthly plan.
 */
public final class DaysOfMonthDialogListener implements DialogInterface.OnClickListener {
    final ActivityPlanEdit activity;

    public DaysOfMonthDialogListener(final ActivityPlanEdit activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(final DialogInterface dialog, final int which) {
        // which also indexes pa_days_of_month below, so the dialog's list and that array must have
        // matching rows.
        activity.planSettings.monthStartDay = which;
        activity.monthStartButton.setSubtitle(activity.getResources().getStringArray(R.array.pa_days_of_month)[which]);
        dialog.dismiss();
    }
}
