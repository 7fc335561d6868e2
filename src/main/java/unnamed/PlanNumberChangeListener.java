/*
 * Takes a number picked for one plan setting, writes it into the edit screen's shared plan
 * settings object and mirrors it as the matching button's subtitle, so the screen shows the value
 * that will later be saved. The reference picks the field, and a reference outside 0 to 4 changes
 * nothing.
 */
package unnamed;

import harsha.smx.activity.ActivityPlanEdit;

/**
 * Sets the plan field the reference names (0 threshold, 1 SMS limit, 2 days valid, 3 sent offset,
 * 4 received offset) and its button's subtitle.
 */
public final class PlanNumberChangeListener implements IntPairListener {
    /**
     * The edit screen whose planSettings and buttons are changed in place; nothing is saved from
     * here.
     */
    final ActivityPlanEdit activity;

    public PlanNumberChangeListener(final ActivityPlanEdit activity) {
        this.activity = activity;
    }

    @Override
    public final void onValueChange(final int reference, final int value) {
        // Built once for whichever branch runs, so the subtitle is the stored value in plain
        // decimal, e.g. 30 shows as "30".
        final String subtitle = String.valueOf(value);
        switch (reference) {
            case 0:
                activity.planSettings.notificationThreshold = value;
                activity.thresholdButton.setSubtitle(subtitle);
                break;
            case 1:
                activity.planSettings.smsLimit = value;
                activity.smsLimitButton.setSubtitle(subtitle);
                break;
            case 2:
                activity.planSettings.prepaidDaysValid = value;
                activity.daysValidButton.setSubtitle(subtitle);
                break;
            case 3:
                activity.planSettings.smsOffsetSent = value;
                activity.sentOffsetButton.setSubtitle(subtitle);
                break;
            case 4:
                activity.planSettings.smsOffsetReceived = value;
                activity.receivedOffsetButton.setSubtitle(subtitle);
                break;
            // Unknown references fall through silently: neither the settings nor any subtitle
            // change.
            default:
                break;
        }
    }
}
