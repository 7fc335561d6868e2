/*
 * Stores the picked row as smsPaidType, labels the paid button from pa_paid_type, then closes the
 * dialog. PlanFragment reads the same array by smsPaidType.
 */
package unnamed;

import android.content.DialogInterface;

import harsha.smx.R;
import harsha.smx.activity.ActivityPlanEdit;

/**
 * Paid type choice of the plan.
 */
public final class PaidTypeDialogListener implements DialogInterface.OnClickListener {
    final ActivityPlanEdit activity;

    public PaidTypeDialogListener(final ActivityPlanEdit activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(final DialogInterface dialog, final int which) {
        // The same index is stored and used for the label, so both must follow the array's row
        // order.
        activity.planSettings.smsPaidType = which;
        activity.paidButton.setSubtitle(activity.getResources().getStringArray(R.array.pa_paid_type)[which]);
        dialog.dismiss();
    }
}
