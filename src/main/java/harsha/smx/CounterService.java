/*
 * Copies new SMS from the system message store into the app's data provider, then refreshes the
 * plan progress widget. For received (type 1) and sent (type 2) messages alike, each run reads
 * from the last saved update time for that type up to now minus the configured count delay. The
 * saved time moves forward only when segments were counted. The run then totals usage over the
 * current plan period, builds the status text with the static planUsed and planStatus, and sends
 * the smsc:unsupported, smsc:progress and smsc:complete broadcasts.
 */
package harsha.smx;

import android.app.IntentService;
import android.content.ContentResolver;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;

import harsha.smx.db.DataProvider;
import harsha.smx.plan.PlanSettingsObject;
import harsha.smx.view.ItemObject;

import java.util.Calendar;
import java.util.HashMap;

import unnamed.DateUtils;
import unnamed.Logger;
import unnamed.SmsUtils;
import unnamed.SmsStats;
import unnamed.PlanDateUtil;
import unnamed.ProgressWidgetUpdater;
import unnamed.PlanPrefs;

/**
 * An {@link IntentService} subclass for handling asynchronous task requests in
 * a service on a separate handler thread.
 */
public class CounterService extends IntentService {
	public CounterService() {
		super("SMS_COUNTER_WORKER");
	}

	@Override
	protected void onHandleIntent(Intent intent) {
		try {
			// This return, like the unsupported and hold returns below, happens inside the try, so
			// it skips the final smsc:complete broadcast.
			if (intent == null) {
				return;
			}
			PlanPrefs.initFirstRunDate(this);

			long currTime = System.currentTimeMillis();
			if (!SmsUtils.canReadSms(this, SmsUtils.smsUri)) {
				broadcastStatus("smsc:unsupported");
				return;
			}
			// No work is done while the current time is before the stored hold value.
			if (currTime < PlanPrefs.getHoldUpdate(this)) {
				return;
			} else {
				broadcastStatus("smsc:progress");
			}
			long minReceivedDate = PlanPrefs.getUpdateDate(this, 1);
			Calendar updateDate = Calendar.getInstance();
			updateDate.setTimeInMillis(currTime);
			// The window ends count-delay minutes before now; with a delay of 5, messages from the
			// last five minutes wait for a later run.
			updateDate.add(Calendar.MINUTE,
					(-1 * PlanPrefs.getCountDelay(this)));
			long maxReceivedDate = updateDate.getTimeInMillis();
			if (minReceivedDate < maxReceivedDate) {
				int msgCount = countMessages(1,
						minReceivedDate, maxReceivedDate);
				// The start time only advances when something was counted, so an empty window is
				// searched again on the next run.
				if (msgCount > 0) {
					PlanPrefs.setUpdateDate(this, 1,
							maxReceivedDate);
				}
			}

			long minSentDate = PlanPrefs.getUpdateDate(this, 2);
			// Sent messages use the same window end as received ones.
			maxReceivedDate = updateDate.getTimeInMillis();
			if (minSentDate < maxReceivedDate) {
				int msgCount = countMessages(2, minSentDate,
						maxReceivedDate);
				if (msgCount > 0) {
					PlanPrefs.setUpdateDate(this, 2,
							maxReceivedDate);
				}
			}
			PlanSettingsObject plan = PlanPrefs.getPlanSettings(this);
			// Index 0 is the plan period's start and index 1 its end, in milliseconds; the summary
			// and the status text both use them.
			long[] planRange = PlanDateUtil.getPlanRange(plan);
			ItemObject plan_summary = SmsStats.getNamedItem(this, planRange[0], planRange[1], "", "");
			int plan_used = planUsed(plan, plan_summary);
			String countText = planStatus(this, plan, planRange[0], planRange[1], plan_used);
			// An unlimited plan passes 0 as the progress maximum.
			int progMax = plan.smsUnlimited?0:plan.smsLimit;
			ProgressWidgetUpdater.updateWidget(this,countText,plan.smsUnlimited, progMax, plan_used, plan.notificationOngoing, plan.notificationThreshold);
			// Recorded only when every step above succeeded; an exception skips it but still
			// reaches the final smsc:complete broadcast.
			PlanPrefs.putLong(this, "last_work_done", currTime);
		} catch (Exception e) {
			Logger.logException(e);
		}
		broadcastStatus("smsc:complete");
	}

	/** The messages the plan counts: sent ones, and received ones too when smsPaidType is 1. */
	public static int planUsed(PlanSettingsObject plan, ItemObject plan_summary) {
		int plan_used = plan_summary.countOut;
		// smsPaidType 1 counts received messages against the limit as well as sent ones.
		if(plan.smsPaidType==1){
			plan_used += plan_summary.countIn;
		}
		return plan_used;
	}

	/**
	 * The plan's status as the widget and the plan page word it: expired, or the SMS used and left
	 * with the days (or, for a one-day plan, the hours) to go.
	 */
	public static String planStatus(Context c, PlanSettingsObject plan, long min, long max, int plan_used) {
				// currDate is the start of today from DateUtils; daysleft counts from it to the
				// period end, and monthdays is the length of the period.
				long currDate = DateUtils.startOfDayMillis(System.currentTimeMillis());
				int monthdays = DateUtils.daysBetween(min, max);
				int daysleft = DateUtils.daysBetween(currDate, max);
				boolean hasExpired = false;
				String countText = "";
				// A limited plan expires once usage reaches its limit; plan_left never goes below
				// 0, so a limit of 100 with 120 used gives 0.
				if (plan.smsUnlimited == false && plan_used >= plan.smsLimit){
					hasExpired = true;
				}
				int plan_left = Math.max(plan.smsLimit - plan_used,0);
				if(currDate>=max){
					hasExpired = true;
				}
			if(hasExpired){
				countText = c.getString(R.string.pl_global_plan_expired);
			}
			else if(monthdays==1){
				// Unlimited plans show the infinity string where the remaining count would go, in
				// this format and in the days format.
				int hoursleft = DateUtils.hoursBetween(System.currentTimeMillis(), max);
				countText = c.getString(R.string.pl_global_sms_hours_left, plan_used, plan.smsUnlimited? c.getString(R.string.infinity_character):String.valueOf(plan_left), hoursleft);
			}else{
				
				countText = c.getString(R.string.pl_global_sms_days_left, plan_used, plan.smsUnlimited? c.getString(R.string.infinity_character):String.valueOf(plan_left), daysleft);
			}
			return countText;
	}

	private void broadcastStatus(String status) {
		Intent intent = new Intent(status);
		sendBroadcast(intent);
	}

	/**
	 * Writes one provider row per message of the given type in the window, holding its day, exact
	 * time, resolved contact name and segment count. It returns the summed segments, not the
	 * number of messages, so two messages of 1 and 3 segments return 4. Any exception is logged
	 * and the total reached so far is returned.
	 */
	private int countMessages(int source, long startTimeMS, long endTimeMS) {

		int newSmsCount = 0;
		try {
			final ContentResolver cnr = this.getContentResolver();
			Cursor smsCount = cnr.query(SmsUtils.smsUri, new String[] {
					"type", "address", "date", "body" }, "type = ? AND date BETWEEN ? AND ?", new String[] { String.valueOf(source), String.valueOf(startTimeMS), String.valueOf(endTimeMS) }, "date ASC"); 
			int newMessageCount = smsCount.getCount();
			if (newMessageCount > 0) {
				// Each distinct address is resolved to a contact once, so a repeated sender is not
				// looked up again for every message.
				Cursor distinctNumbers = cnr.query(SmsUtils.smsUri, new String[] { "DISTINCT address" }, "type = ? AND date BETWEEN ? AND ?", new String[] { String.valueOf(source), String.valueOf(startTimeMS), String.valueOf(endTimeMS) }, "date ASC"); 
				HashMap displayNamesMap = new HashMap();
				if (distinctNumbers.getCount() > 0) {
					while (distinctNumbers.moveToNext()) {
						String number = distinctNumbers.getString(0);
						displayNamesMap.put(number,
								SmsUtils.resolveContactNumber(this, number));
					}
				}
				distinctNumbers.close();
				while (smsCount.moveToNext()) {
					int data_type = smsCount.getInt(0);
					String display_name = (String) displayNamesMap.get(smsCount
							.getString(1));
					// Both values come from the same date column: date holds the start of that day
					// and time holds the exact timestamp.
					Long date = DateUtils.startOfDayMillis(smsCount.getLong(2));
					Long time = smsCount.getLong(2);
					String body = smsCount.getString(3);
					int val = SmsUtils.countSmsSegments(body);
					ContentValues cv = new ContentValues();
					cv.put("type", data_type);
					cv.put("number", display_name);
					cv.put("date", date);
					cv.put("time",time );
					cv.put("val", val);
					cnr.insert(DataProvider.DATA_URI, cv);
					newSmsCount += val;
				}
			}
			smsCount.close();
		} catch (Exception e) {
			Logger.logException(e);
		}
		return newSmsCount;
	}
}
