/*
 * Stores the picked duration, labels the duration button from pa_plan_duration, updates which
 * start button is visible, then closes the dialog.
 */
package unnamed;

import android.content.DialogInterface;

import harsha.smx.R;
import harsha.smx.activity.ActivityPlanEdit;

/**
 * Plan duration choice: the duration decides which start button shows.
 */
public final class PlanDurationDialogListener implements DialogInterface.OnClickListener {
    final ActivityPlanEdit activity;

    public PlanDurationDialogListener(final ActivityPlanEdit activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(final DialogInterface dialog, final int which) {
        activity.planSettings.planDurationType = which;
        activity.planDurationButton.setSubtitle(activity.getResources().getStringArray(R.array.pa_plan_duration)[which]);
        // Runs after planDurationType is set, so the start buttons' visibility follows the new
        // choice rather than the old one.
        ActivityPlanEdit.applyDurationVisibility(activity);
        dialog.dismiss();
    }
}
