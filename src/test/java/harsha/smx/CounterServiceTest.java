/*
 * Tests CounterService by starting it as the app does and running it to the end, then reading the
 * data provider's sums, the broadcasts, the stored update dates and the ongoing notification text.
 * Each test begins with the received (1) and sent (2) update dates one day back, so only messages
 * newer than that are counted. widgetText chains the helpers: it turns on the ongoing
 * notification, counts, then reads the title the notification's view shows.
 */
package harsha.smx;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.widget.FrameLayout;
import android.widget.TextView;

import harsha.smx.db.DataProvider;
import harsha.smx.settings.SettingsProvider;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import unnamed.PlanPrefs;
import unnamed.SmsUtils;

/** CounterService run from the intent the app starts, against the stand-in SMS store. */
@RunWith(RobolectricTestRunner.class)
public class CounterServiceTest {
	/**
	 * Milliseconds in a minute and in a day, for placing messages relative to now.
	 */
	private static final long MIN = 60 * 1000L, DAY = 24 * 60 * MIN;
	private Application app;
	private long now;

	@Before
	public void setUp() {
		app = TestHost.app();
		TestHost.registerStores();
		now = System.currentTimeMillis();
		// Type 1 is received and type 2 is sent, as the count-delay test's sums show; one day back
		// puts the window start before the 10-minute-old messages.
		PlanPrefs.setUpdateDate(app, 1, now - DAY);
		PlanPrefs.setUpdateDate(app, 2, now - DAY);
	}

	@Test
	public void countsNewReceivedAndSentIntoDataAndBroadcasts() {
		TestHost.addSms(1, "+15550001", now - 10 * MIN, "hello");
		TestHost.addSms(2, "+15550002", now - 10 * MIN, "hi");
		// This one is older than the sent update date, so it is not counted and the sent sum stays
		// 1.
		TestHost.addSms(2, "+15550002", now - 2 * DAY, "before the last count");

		count();
		assertEquals(Arrays.asList(1, 1), sums());
		// Exactly one progress broadcast, then one complete broadcast, in that order.
		assertEquals(Arrays.asList("smsc:progress", "smsc:complete"), broadcasts());
	}

	@Test
	public void countDelayHoldsBackNewMessagesAndSegmentsCount() {
		// With a 5-minute delay, only messages older than now minus 5 minutes count on this run.
		SettingsProvider.putInt(app, SettingsProvider.appUri, "count_delay", 5);
		// 200 characters exceed one 160-character SMS segment, so this message counts as 2.
		char[] twoSegments = new char[200];
		Arrays.fill(twoSegments, 'a');
		TestHost.addSms(1, "+15550001", now - 10 * MIN, new String(twoSegments));
		TestHost.addSms(1, "+15550001", now - 2 * MIN, "newer than the delay");
		TestHost.addSms(2, "+15550002", now - 3 * MIN, "newer than the delay");

		count();
		// Sent 0 and received 2, both from the two-segment message; the 2- and 3-minute-old
		// messages wait out the delay.
		assertEquals(Arrays.asList(0, 2), sums());
		long received = PlanPrefs.getUpdateDate(app, 1);
		// The received window now ends at the count time minus the delay, so the check allows any
		// time between the test's start and the current time, minus 5 minutes.
		assertTrue(received >= now - 5 * MIN && received <= System.currentTimeMillis() - 5 * MIN);
		// Nothing sent was counted, so the sent window stays where it was.
		assertEquals(now - DAY, PlanPrefs.getUpdateDate(app, 2));

		// With a 1-minute delay the held messages are old enough now: sent becomes 1 and received
		// 2 + 1 = 3.
		SettingsProvider.putInt(app, SettingsProvider.appUri, "count_delay", 1);
		count();
		assertEquals(Arrays.asList(1, 3), sums());
	}

	@Test
	public void holdInTheFutureCountsNothingAndBroadcastsNothing() {
		// A hold time 5 minutes ahead makes the run skip both counting and broadcasting.
		PlanPrefs.putLong(app, "hold_update", now + 5 * MIN);
		TestHost.addSms(1, "+15550001", now - 10 * MIN, "hello");

		count();
		assertEquals(Arrays.asList(0, 0), sums());
		assertEquals(0, broadcasts().size());
	}

	@Test
	public void sentOnlyOrSentAndReceivedCountAgainstTheLimit() {
		TestHost.addSms(2, "+15550002", now - 10 * MIN, "hi");
		TestHost.addSms(1, "+15550001", now - 10 * MIN, "one");
		TestHost.addSms(1, "+15550001", now - 10 * MIN, "two");
		prepaidPlan(-2, 10);
		PlanPrefs.putBoolean(app, "sms_unlimited", false);
		PlanPrefs.putInt(app, "sms_limit", 3);

		PlanPrefs.putInt(app, "sms_paid_type", 0);
		// Type 0 counts sent only, so 1 used of 3 leaves 2; a plan that began 2 days ago and lasts
		// 10 days shows 8 days to go.
		assertEquals("1 SMS used, 2 left, 8 days to go", widgetText());
		// Sent and received together reach the limit of 3.
		PlanPrefs.putInt(app, "sms_paid_type", 1);
		assertEquals("Plan expired", widgetText());
	}

	@Test
	public void periodEndExpiresAndTheLastDayCountsHours() {
		prepaidPlan(-2, 3);
		// A plan that began 2 days ago and lasts 3 days shows 1 day to go.
		assertEquals("0 SMS used, ∞ left, 1 days to go", widgetText());
		// Starting it one day earlier puts today past its end.
		prepaidPlan(-3, 3);
		assertEquals("Plan expired", widgetText());

		// On the plan's only day, the hours from the start of this hour to midnight, plus this one.
		prepaidPlan(0, 1);
		// E.g. at 14:xx, 25 - 14 gives 11: the 10 whole hours to midnight plus the current one.
		int hoursLeft = 25 - Calendar.getInstance().get(Calendar.HOUR_OF_DAY);
		assertEquals("0 SMS used, ∞ left, " + hoursLeft + " hours to go", widgetText());
	}

	/** A prepaid plan starting startDay days from today, valid for days days. */
	private void prepaidPlan(int startDay, int days) {
		// Adding to the day of year rolls across month and year edges, so negative start days also
		// work early in January.
		Calendar start = Calendar.getInstance();
		start.add(Calendar.DAY_OF_YEAR, startDay);
		PlanPrefs.putInt(app, "plan_type", 1);
		SettingsProvider.putLong(app, SettingsProvider.planUri, "plan_custom_start_date", start.getTimeInMillis());
		PlanPrefs.putInt(app, "plan_prepaid_days_valid", days);
	}

	private void count() {
		SmsUtils.startCounterService(app);
		// Starting only queues the service; running it here means the results are in place when
		// count returns.
		TestHost.runStartedServices();
	}

	/** The text CounterService hands to the widget and the ongoing notification. */
	private String widgetText() {
		PlanPrefs.putBoolean(app, "notification_ongoing", true);
		count();
		NotificationManager nm = (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);
		Notification n = shadowOf(nm).getNotification(1800);
		return ((TextView) n.contentView.apply(app, new FrameLayout(app)).findViewById(R.id.widget_title))
				.getText().toString();
	}

	/** Sent and received segments in the app's database. */
	private List<Integer> sums() {
		// SQLite's TOTAL gives 0.0 rather than null when there are no rows, so an empty table
		// reads as [0, 0].
		Cursor c = app.getContentResolver().query(DataProvider.DATA_URI,
				new String[] { "TOTAL(sent)", "TOTAL(inbox)" }, null, null, null);
		c.moveToFirst();
		List<Integer> sums = Arrays.asList(c.getInt(0), c.getInt(1));
		c.close();
		return sums;
	}

	private List<String> broadcasts() {
		List<String> actions = new ArrayList<String>();
		for (Intent i : shadowOf(app).getBroadcastIntents()) {
			actions.add(i.getAction());
		}
		return actions;
	}
}
