/*
 * Handles a pick in the plan type list: it stores the picked row as the plan type, shows that
 * row's label, updates which buttons show, then closes the list.
 */
package unnamed;

import android.content.DialogInterface;

import harsha.smx.R;
import harsha.smx.activity.ActivityPlanEdit;

/**
 * Plan type choice: the type decides which of the duration and start buttons show.
 */
public final class PlanTypeDialogListener implements DialogInterface.OnClickListener {
    final ActivityPlanEdit activity;

    public PlanTypeDialogListener(final ActivityPlanEdit activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(final DialogInterface dialog, final int which) {
        // The row index is stored as is, and the label is read with the same index, so the
        // pa_plan_type rows must follow the plan type numbers.
        activity.planSettings.planType = which;
        activity.planTypeButton.setSubtitle(activity.getResources().getStringArray(R.array.pa_plan_type)[which]);
        // Runs after planType is set so the buttons follow the new type.
        ActivityPlanEdit.applyVisibility(activity);
        dialog.dismiss();
    }
}
