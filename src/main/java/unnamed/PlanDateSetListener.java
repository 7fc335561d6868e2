/*
 * Called with the slider's chosen time; it stores that time as epoch milliseconds in
 * customStartDate and shows it formatted on the date start button.
 */
package unnamed;

import com.googlecode.melvono.widgets.DateSlider.NewDateSlider;

import harsha.smx.activity.ActivityPlanEdit;

import java.util.Calendar;

/**
 * Takes the date slider's time as the plan's custom start date.
 */
public final class PlanDateSetListener implements NewDateSlider.OnDateSetListener {
    final ActivityPlanEdit activity;

    public PlanDateSetListener(final ActivityPlanEdit activity) {
        this.activity = activity;
    }

    @Override
    public final void onDateSet(final NewDateSlider view, final Calendar cal) {
        // Stored as milliseconds, so the saved value does not depend on the calendar's time zone.
        activity.planSettings.customStartDate = cal.getTimeInMillis();
        activity.dateStartButton.setSubtitle(DateUtils.formatDateTime(cal.getTime()));
    }
}
