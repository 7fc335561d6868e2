/*
 * Tests MonitorService by starting it with an action (start, count or reset) and checking the
 * scheduled alarms, the hold time, the settings stores and the data provider. alarmFor tells
 * alarms apart by the class targeted by the intent saved in each alarm's pending intent, so the
 * monitor's own alarm and the count's alarm are checked separately.
 */
package harsha.smx;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlarmManager;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.os.Looper;

import harsha.smx.db.DataProvider;
import harsha.smx.settings.SettingsProvider;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlarmManager.ScheduledAlarm;

import unnamed.PlanPrefs;

@RunWith(RobolectricTestRunner.class)
public class MonitorServiceTest {

	private static void start(String action) {
		Intent intent = new Intent(TestHost.app(), MonitorService.class).setAction(action);
		// create() runs before startCommand, as the system would; 0 is no flags and 1 the start
		// id.
		Robolectric.buildService(MonitorService.class, intent).create().startCommand(0, 1);
	}

	/** The alarm the app set for the given service, or null. */
	private static ScheduledAlarm alarmFor(Class<?> service) {
		AlarmManager am = (AlarmManager) TestHost.app().getSystemService(Context.ALARM_SERVICE);
		for (ScheduledAlarm alarm : shadowOf(am).getScheduledAlarms()) {
			// Matches on the class the saved intent targets.
			if (shadowOf(alarm.operation).getSavedIntent().getComponent().getClassName().equals(service.getName())) {
				return alarm;
			}
		}
		return null;
	}

	/** The monitor re-arms itself every 10 minutes and counts when a newer sent SMS shows up. */
	@Test
	public void monitorWatchesTheSmsStore() {
		TestHost.registerStores();
		long now = System.currentTimeMillis();
		// The sent update date is now, so only a sent message after it should bring a count.
		PlanPrefs.setUpdateDate(TestHost.app(), 2, now);
		start("start");

		ScheduledAlarm self = alarmFor(MonitorService.class);
		// 600000 ms is 10 minutes; 5 seconds of slack cover the time the test itself takes.
		assertTrue(Math.abs(self.getTriggerAtMs() - (now + 600000)) < 5000);
		assertNull(alarmFor(CounterService.class));

		// Neither a received message, even a newer one, nor an older sent one schedules a count.
		TestHost.addSms(1, "111", now + 60000, "received");
		TestHost.addSms(2, "111", now - 60000, "older sent");
		// Idling runs the callbacks queued by the store change.
		shadowOf(Looper.getMainLooper()).idle();
		assertNull(alarmFor(CounterService.class));

		TestHost.addSms(2, "111", now + 60000, "newer sent");
		shadowOf(Looper.getMainLooper()).idle();
		assertNotNull(alarmFor(CounterService.class));
	}

	/** count: hold_update is now plus the count delay, and the count's alarm fires one second later. */
	@Test
	public void countHoldsForTheDelayThenAlarmsOneSecondLater() {
		// A 5-minute count delay for the hold to reflect.
		SettingsProvider.putInt(TestHost.app(), SettingsProvider.appUri, "count_delay", 5);
		long now = System.currentTimeMillis();
		start("count");

		long hold = PlanPrefs.getHoldUpdate(TestHost.app());
		assertTrue(Math.abs(hold - (now + 5 * 60000)) < 5000);
		// Exactly one second after the stored hold, with no slack, because the alarm time is
		// derived from it.
		assertEquals(hold + 1000, alarmFor(CounterService.class).getTriggerAtMs());
	}

	/** reset: the app store and the counts are cleared, the plan store kept, and a count started. */
	@Test
	public void resetClearsAppSettingsAndCountsThenCounts() {
		Context app = TestHost.app();
		PlanPrefs.setUpdateDate(app, 2, 1234L);
		PlanPrefs.putInt(app, "sms_limit", 20);
		// One counted row, so the check below can see the data table emptied.
		TestPages.addCount(2, "111", 1000L, 1);

		start("reset");

		// Getting back the default -1 means the sent update date was removed from the app store.
		assertEquals(-1L, SettingsProvider.getLong(app, SettingsProvider.appUri, "up_date_sent", -1));
		// The limit of 20 in the plan store survives the reset.
		assertEquals(20, PlanPrefs.getPlanSettings(app).smsLimit);
		Cursor c = app.getContentResolver().query(DataProvider.DATA_URI, new String[] { "id" }, null, null, null);
		assertEquals(0, c.getCount());
		c.close();
		Intent next = shadowOf(TestHost.app()).getNextStartedService();
		assertEquals(CounterService.class.getName(), next.getComponent().getClassName());
	}
}
