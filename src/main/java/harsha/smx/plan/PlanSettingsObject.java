package harsha.smx.plan;

/**
 * The SMS plan's settings, as PlanPrefs reads them and plan edit saves them.
 */
public final class PlanSettingsObject {
	public int planType, planDurationType, weekStartDay, monthStartDay;
	public long customStartDate;
	public int prepaidDaysValid;
	public boolean smsUnlimited;
	public int smsLimit, smsPaidType, smsOffsetSent, smsOffsetReceived;
	public boolean notificationOngoing;
	public int notificationThreshold;
}
