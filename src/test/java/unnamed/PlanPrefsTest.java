/*
 * Checks which store PlanPrefs writes each value type to, reading the values back through
 * SettingsProvider. It also checks what PlanPrefs returns on a fresh install, where dates fall
 * back to midnight on the first of the current month.
 */
package unnamed;

import static org.junit.Assert.assertEquals;

import android.content.Context;

import harsha.smx.TestHost;
import harsha.smx.plan.PlanSettingsObject;
import harsha.smx.settings.SettingsProvider;

import java.util.Calendar;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class PlanPrefsTest {

	/** Longs go to the app store, ints and booleans to the plan store; the count delay is read from the app store. */
	@Test
	public void longsInAppIntsAndBooleansInPlan() {
		Context c = TestHost.app();
		PlanPrefs.putLong(c, "last_work_done", 42L);
		PlanPrefs.putInt(c, "sms_limit", 20);
		PlanPrefs.putBoolean(c, "sms_unlimited", false);
		// An int goes to the plan store even under this key. The count delay read below therefore
		// stays at its default of 1 until the app store itself is written.
		PlanPrefs.putInt(c, "count_delay", 9);

		assertEquals(42L, SettingsProvider.getLong(c, SettingsProvider.appUri, "last_work_done", 0));
		// The plan store never received the long, so the default 0 comes back.
		assertEquals(0L, SettingsProvider.getLong(c, SettingsProvider.planUri, "last_work_done", 0));
		assertEquals(20, SettingsProvider.getInt(c, SettingsProvider.planUri, "sms_limit", 0));
		assertEquals(0, SettingsProvider.getInt(c, SettingsProvider.appUri, "sms_limit", 0));
		PlanSettingsObject plan = PlanPrefs.getPlanSettings(c);
		assertEquals(20, plan.smsLimit);
		assertEquals(false, plan.smsUnlimited);

		assertEquals(1, PlanPrefs.getCountDelay(c));
		SettingsProvider.putInt(c, SettingsProvider.appUri, "count_delay", 9);
		assertEquals(9, PlanPrefs.getCountDelay(c));
	}

	/** A fresh install: the plan defaults, and dates falling back to the start of this month. */
	@Test
	public void defaultsAndFallbacks() {
		Context c = TestHost.app();
		// Midnight on the 1st of this month, which is what the date fallbacks are expected to
		// return.
		Calendar month = Calendar.getInstance();
		month.set(Calendar.DAY_OF_MONTH, 1);
		month.set(Calendar.HOUR_OF_DAY, 0);
		month.set(Calendar.MINUTE, 0);
		month.set(Calendar.SECOND, 0);
		month.set(Calendar.MILLISECOND, 0);
		long monthStart = month.getTimeInMillis();

		PlanSettingsObject plan = PlanPrefs.getPlanSettings(c);
		assertEquals(true, plan.smsUnlimited);
		assertEquals(100, plan.smsLimit);
		assertEquals(50, plan.notificationThreshold);
		assertEquals(false, plan.notificationOngoing);
		assertEquals(1, plan.prepaidDaysValid);
		assertEquals(monthStart, plan.customStartDate);
		assertEquals(monthStart, PlanPrefs.getUpdateDate(c, 1));
		assertEquals(monthStart, PlanPrefs.getHoldUpdate(c));

		// "up_date" is written as a long to the app store. The update date for type 1 then takes
		// its own value from setUpdateDate, while type 2 still reads 5000.
		PlanPrefs.putLong(c, "up_date", 5000L);
		PlanPrefs.setUpdateDate(c, 1, 7000L);
		assertEquals(7000L, PlanPrefs.getUpdateDate(c, 1));
		assertEquals(5000L, PlanPrefs.getUpdateDate(c, 2));

		// The first run date is set only when absent: the first call stores the month start, and
		// after 3000 is put, a second call leaves it unchanged.
		PlanPrefs.initFirstRunDate(c);
		assertEquals(monthStart, PlanPrefs.getLong(c, "first_run_date", 0));
		PlanPrefs.putLong(c, "first_run_date", 3000L);
		PlanPrefs.initFirstRunDate(c);
		assertEquals(3000L, PlanPrefs.getLong(c, "first_run_date", 0));
	}
}
