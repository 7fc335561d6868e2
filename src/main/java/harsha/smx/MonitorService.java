/*
 * Keeps a content observer on the SMS provider for as long as the service runs, and turns start
 * actions into work: "reset" wipes settings and stored data and restarts counting, and "count"
 * schedules the counter. Counting is deferred through AlarmManager, which starts CounterService
 * after a delay in minutes read from PlanPrefs. onCreate also arms a one-off wake-up alarm that
 * starts this service again ten minutes later. countIfDue compares the last recorded update with
 * the newest sent message to decide whether a count is needed.
 */
package harsha.smx;

import android.app.AlarmManager;
import android.app.PendingIntent;
import android.app.Service;
import android.content.ContentResolver;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.os.Handler;
import android.os.IBinder;

import harsha.smx.db.DataProvider;
import harsha.smx.settings.SettingsProvider;

import java.util.Calendar;

import unnamed.Logger;
import unnamed.MonitorContentObserver;
import unnamed.PlanPrefs;
import unnamed.SmsUtils;

public class MonitorService extends Service {

	/**
	 * Registered in onCreate and unregistered in onDestroy, so it lives exactly as long as the
	 * service.
	 */
	MonitorContentObserver smsObserver;

	@Override
	public IBinder onBind(Intent intent) {
		return null;
	}

	@Override
	public void onCreate() {
		super.onCreate();

		AlarmManager alarmManager = (AlarmManager) getApplicationContext().getSystemService(Context.ALARM_SERVICE);
		Intent serviceIntent = new Intent(getApplicationContext(), MonitorService.class);
		PendingIntent pendingService = PendingIntent.getService(getApplicationContext(), 0, serviceIntent, PendingIntent.FLAG_CANCEL_CURRENT);
		// 10 * 60 * 1000 ms is ten minutes; the alarm's intent carries no action, so
		// onStartCommand only returns START_STICKY for it.
		long nextTime = System.currentTimeMillis() + (10 * 60 * 1000);
		alarmManager.set(AlarmManager.RTC_WAKEUP, nextTime, pendingService);

		smsObserver = new MonitorContentObserver(this, new Handler());
		// Passing true also reports changes to URIs below smsUri.
		getContentResolver().registerContentObserver(SmsUtils.smsUri, true, smsObserver);
	}

	@Override
	public int onStartCommand(Intent intent, int flags, int startId) {
		// Sticky restarts and the alarm from onCreate deliver no action, so both leave settings
		// and data untouched.
		if (intent == null || intent.getAction() == null) {
			return Service.START_STICKY;
		}

		if (intent.getAction().equals("reset")) {
			SettingsProvider.clearSettings(this, SettingsProvider.appUri);
			// A null selection deletes every row under DATA_URI.
			getContentResolver().delete(DataProvider.DATA_URI, null, null);
			SmsUtils.startCounterService(this);
		}

		if (intent.getAction().equals("count")) {
			scheduleCounter(this);
		}

		return Service.START_STICKY;
	}

	@Override
	public void onDestroy() {
		super.onDestroy();
		getContentResolver().unregisterContentObserver(smsObserver);
	}

	// Schedules a count only when a sent SMS is newer than the last update.
	public static void countIfDue(MonitorService s) {
		long lastUpdate = PlanPrefs.getUpdateDate(s, 2);
		long lastSMS = getLastSmsDate(s.getContentResolver());

		// getLastSmsDate adds 2 ms and falls back to the current time when the query fails, so a
		// stamp equal to lastUpdate still counts as newer.
		if (lastUpdate < lastSMS) {
			s.scheduleCounter(s);
		}
	}

	private void scheduleCounter(Context c) {
		try {
			Intent serviceIntent = new Intent(c, CounterService.class);
			AlarmManager alarmManager = (AlarmManager) c.getSystemService(Context.ALARM_SERVICE);
			// The same request code and intent with FLAG_CANCEL_CURRENT replace any alarm still
			// pending, so repeated calls push the count back instead of stacking alarms.
			PendingIntent pendingService = PendingIntent.getService(c, 0, serviceIntent, PendingIntent.FLAG_CANCEL_CURRENT);
			Calendar calendar = Calendar.getInstance();
			calendar.add(Calendar.MINUTE, PlanPrefs.getCountDelay(this));
			// Example: with a delay of 3 at 10:00:00, hold_update is stored as 10:03:00 and the
			// alarm fires at 10:03:01, one second after the stored hold time.
			PlanPrefs.putLong(this, "hold_update", calendar.getTimeInMillis());
			calendar.add(Calendar.SECOND, 1);
			alarmManager.set(AlarmManager.RTC_WAKEUP, calendar.getTimeInMillis(), pendingService);
		}
		catch (Exception ex) {
			Logger.logException(ex);
		}
	}

	private static long getLastSmsDate(ContentResolver c) {
		long res = System.currentTimeMillis();
		try {
			Cursor cursor = c.query(SmsUtils.smsUri, new String[] { "MAX(date)" }, "type = ?", new String[] { String.valueOf(2) }, null);
			if (cursor.getCount() > 0 && cursor.moveToFirst()) {
				res = cursor.getLong(0);
			}
			cursor.close();
		}
		catch (Exception ex) {
			Logger.logException(ex);
		}
		return res+2;
	}
}
