package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.view.View;

import harsha.smx.MainActivity;
import harsha.smx.R;
import harsha.smx.TestHost;
import harsha.smx.TestPages;
import harsha.smx.activity.ActivityPlanEdit;
import harsha.smx.settings.SettingsProvider;

import java.util.Calendar;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.util.ReflectionHelpers;

@RunWith(RobolectricTestRunner.class)
public class PlanFragmentTest {

	/** Job 6: usage against the limit in the plan's period, the time line, fresh after an edit. */
	@Test
	public void planPageShowsUsageOfItsPeriod() throws Exception {
		TestHost.registerStores();
		Application app = TestHost.app();
		long start = DateUtils.startOfDayMillis(System.currentTimeMillis());
		// Every 30 days from today, 10 SMS, sent and received counted.
		PlanPrefs.putInt(app, "plan_duration_type", 3);
		SettingsProvider.putLong(app, SettingsProvider.planUri, "plan_custom_start_date", start);
		PlanPrefs.putBoolean(app, "sms_unlimited", false);
		PlanPrefs.putInt(app, "sms_limit", 10);
		PlanPrefs.putInt(app, "sms_paid_type", 1);
		long now = System.currentTimeMillis();
		TestPages.addCount(2, "111", now, 2);
		TestPages.addCount(1, "222", now, 3);
		TestPages.addCount(2, "111", start - 3600 * 1000L, 5);

		ActivityController<MainActivity> controller = TestPages.open(2);
		MainActivity activity = controller.get();
		assertEquals("Plan", activity.getSupportActionBar().getTitle());
		View status = activity.findViewById(R.id.ivPlanStatus);
		assertEquals("5 SMS used, 5 left, 30 days to go", TestPages.text(status, R.id.tvSubtitle));
		assertEquals("Postpaid", TestPages.text(activity.findViewById(R.id.ivPlanType), R.id.tvSubtitle));
		assertEquals("Sent and received", TestPages.text(activity.findViewById(R.id.ivPlanCounted), R.id.tvSubtitle));
		View item = activity.findViewById(R.id.fvTop);
		assertEquals("2", TestPages.text(item, R.id.tvOut));
		assertEquals("3", TestPages.text(item, R.id.tvIn));
		View usage = activity.findViewById(R.id.pvUsage);
		assertEquals(5, (int) ReflectionHelpers.getField(usage, "progress"));
		assertEquals(10, (int) ReflectionHelpers.getField(usage, "max"));
		View timeLine = activity.findViewById(R.id.tlPeriod);
		assertEquals(start, (long) ReflectionHelpers.getField(timeLine, "d1"));
		long current = ReflectionHelpers.getField(timeLine, "d2");
		assertTrue(current >= now && current <= System.currentTimeMillis());
		Calendar end = Calendar.getInstance();
		end.setTimeInMillis((long) ReflectionHelpers.getField(timeLine, "d3"));
		assertEquals(30, DateUtils.daysBetween(start, end.getTimeInMillis()));
		assertEquals(23, end.get(Calendar.HOUR_OF_DAY));

		// The edit button opens plan edit; its saved limit shows when the page comes back.
		activity.findViewById(R.id.btPlanEdit).performClick();
		assertEquals(ActivityPlanEdit.class.getName(),
				shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
		controller.pause().stop();
		PlanPrefs.putInt(app, "sms_limit", 4);
		controller.restart().start().resume();
		assertEquals("Plan expired", TestPages.text(status, R.id.tvSubtitle));
		assertEquals(4, (int) ReflectionHelpers.getField(usage, "max"));
	}
}
