/*
 * Typed shortcuts over SettingsProvider for plan and counting settings. Long values go to the app
 * store, while int and boolean values go to the plan store, so a key read with the wrong helper is
 * looked up in the other store. Dates default to the start of the current month or to the
 * first-run day. getPlanSettings gathers the plan store's values into one PlanSettingsObject, with
 * a default for each key.
 */
package unnamed;

import android.content.Context;

import harsha.smx.plan.PlanSettingsObject;
import harsha.smx.settings.SettingsProvider;

import java.util.Calendar;

public final class PlanPrefs {
	public static long getLong(Context context, String key, long defVal) {
		return SettingsProvider.getLong(context, SettingsProvider.appUri, key, defVal);
	}

	public static void putLong(Context context, String key, long value) {
		SettingsProvider.putLong(context, SettingsProvider.appUri, key, value);
	}

	public static int getInt(Context context, String key, int defVal) {
		return SettingsProvider.getInt(context, SettingsProvider.planUri, key, defVal);
	}

	public static void putInt(Context context, String key, int value) {
		SettingsProvider.putInt(context, SettingsProvider.planUri, key, value);
	}

	private static boolean getBoolean(Context context, String key, Boolean defVal) {
		return SettingsProvider.getBoolean(context, SettingsProvider.planUri, key, defVal);
	}

	public static void putBoolean(Context context, String key, boolean value) {
		SettingsProvider.putBoolean(context, SettingsProvider.planUri, key, value);
	}

	public static long getUpdateDate(Context context) {
		return getLong(context, "up_date", DateUtils.startOfMonthMillis());
	}
	
	public static long getUpdateDate(Context context, int dateType) {
		// dateType 1 selects the received timestamp and any other value the sent one; an unset key
		// falls back to "up_date", which in turn falls back to the start of this month.
		return getLong(context, dateType == 1 ? "up_date_received" : "up_date_sent", getUpdateDate(context));
	}

	public static void setUpdateDate(Context context, int dateType, Long value) {
		putLong(context, dateType == 1 ? "up_date_received" : "up_date_sent", value);
	}

	public static void initFirstRunDate(Context context) {
		// Zero means unset, so the first-run date is written only on the first call and later
		// calls keep it.
		long firstRun = getLong(context, "first_run_date", 0);
		if (firstRun == 0) {
			putLong(context, "first_run_date", DateUtils.startOfMonthMillis());
		}
	}

	public static Calendar getFirstRunCalendar(Context context) {
		long firstRun = getLong(context, "first_run_date", DateUtils.startOfMonthMillis());
		Calendar cal = Calendar.getInstance();
		cal.setTimeInMillis(firstRun);
		return DateUtils.startOfDay(cal);
	}

	public static long getHoldUpdate(Context context) {
		return getLong(context, "hold_update", getFirstRunCalendar(context).getTimeInMillis());
	}

	/**
	 * Read from the app store directly, because getInt reads the plan store; the default is 1.
	 */
	public static int getCountDelay(Context context) {
		return SettingsProvider.getInt(context, SettingsProvider.appUri, "count_delay", 1);
	}

	public static PlanSettingsObject getPlanSettings(Context context) {
		PlanSettingsObject obj = new PlanSettingsObject();

		obj.planType = getInt(context, "plan_type", 0);
		obj.planDurationType = getInt(context, "plan_duration_type", 0);
		obj.weekStartDay = getInt(context, "plan_week_start_day", 0);
		obj.monthStartDay = getInt(context, "plan_month_start_day", 0);
		long onedefault = getFirstRunCalendar(context).getTimeInMillis();
		// Read directly from the plan store, because getLong reads the app store; the default is
		// the first-run day.
		obj.customStartDate = SettingsProvider.getLong(
				context, SettingsProvider.planUri, "plan_custom_start_date", onedefault);
		obj.prepaidDaysValid = getInt(context, "plan_prepaid_days_valid", 1);

		// Defaults for unset keys: unlimited true, sms_limit 100, a notification threshold of 50,
		// and the ongoing notification off.
		obj.smsUnlimited = getBoolean(context, "sms_unlimited", true);
		obj.smsLimit = getInt(context, "sms_limit", 100);
		obj.smsPaidType = getInt(context, "sms_paid_type", 0);
		obj.smsOffsetSent = getInt(context, "sms_offset_sent", 0);
		obj.smsOffsetReceived = getInt(context, "sms_offset_received", 0);

		obj.notificationOngoing = getBoolean(context, "notification_ongoing", false);
		obj.notificationThreshold = getInt(context, "notification_threshold", 50);

		return obj;
	}
}
