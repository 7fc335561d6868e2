/*
 * Writes plan settings and message counts first, then opens MainActivity on the plan page at
 * drawer position 2. It checks the page's texts, its usage bar and its time line. The bar's and
 * the line's values are read from their private fields by reflection, so renaming those fields
 * breaks the test. A second test draws the time line and a usage bar onto a recording Canvas to
 * check where the circles fall and which colour the percent text takes.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.view.View;

import harsha.smx.MainActivity;
import harsha.smx.R;
import harsha.smx.TestHost;
import harsha.smx.TestPages;
import harsha.smx.activity.ActivityPlanEdit;
import harsha.smx.library.progress_widgets.OverDrawProgressView;
import harsha.smx.settings.SettingsProvider;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.util.ReflectionHelpers;

@RunWith(RobolectricTestRunner.class)
public class PlanFragmentTest {

	/** Usage against the limit in the plan's period, the time line, fresh after an edit. */
	@Test
	public void planPageShowsUsageOfItsPeriod() throws Exception {
		TestHost.registerStores();
		Application app = TestHost.app();
		// The period starts at midnight today, so the messages added an hour earlier fall before
		// it.
		long start = DateUtils.startOfDayMillis(System.currentTimeMillis());
		// Every 30 days from today, 10 SMS, sent and received counted.
		PlanPrefs.putInt(app, "plan_duration_type", 3);
		// The start date is a long, so it is written to the plan store directly; PlanPrefs.putLong
		// would send it to the app store.
		SettingsProvider.putLong(app, SettingsProvider.planUri, "plan_custom_start_date", start);
		PlanPrefs.putBoolean(app, "sms_unlimited", false);
		PlanPrefs.putInt(app, "sms_limit", 10);
		PlanPrefs.putInt(app, "sms_paid_type", 1);
		long now = System.currentTimeMillis();
		// Type 2 counts as sent and type 1 as received, as the tvOut of 2 and the tvIn of 3 below
		// show.
		TestPages.addCount(2, "111", now, 2);
		TestPages.addCount(1, "222", now, 3);
		// These 5 are dated before the period start and are left out. Only 2 plus 3 make the 5
		// used of the limit of 10, which leaves 5.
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
		assertEquals(start, (long) ReflectionHelpers.getField(timeLine, "startTime"));
		long current = ReflectionHelpers.getField(timeLine, "currentTime");
		// The line's current time is taken when the page loads, which falls between reading now
		// and this check.
		assertTrue(current >= now && current <= System.currentTimeMillis());
		Calendar end = Calendar.getInstance();
		end.setTimeInMillis((long) ReflectionHelpers.getField(timeLine, "endTime"));
		// The 30-day period counts both of its end days and ends in the last hour of its 30th day.
		assertEquals(30, DateUtils.daysBetween(start, end.getTimeInMillis()));
		assertEquals(23, end.get(Calendar.HOUR_OF_DAY));

		// The edit button opens plan edit; its saved limit shows when the page comes back.
		activity.findViewById(R.id.btPlanEdit).performClick();
		assertEquals(ActivityPlanEdit.class.getName(),
				shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
		// The limit is changed while the page is stopped. Seeing it after the resume shows that
		// the page reloads its plan on return, and 5 used against the new limit of 4 reads as
		// expired.
		controller.pause().stop();
		PlanPrefs.putInt(app, "sms_limit", 4);
		controller.restart().start().resume();
		assertEquals("Plan expired", TestPages.text(status, R.id.tvSubtitle));
		assertEquals(4, (int) ReflectionHelpers.getField(usage, "max"));
	}

	/**
	 * A prepaid plan past its days: the time line draws now past its end point, the line's ends
	 * keep inside the padding; the usage bar's percent text takes its colour attribute.
	 */
	@Test
	public void timeLineAndUsageBarDraw() throws Exception {
		TestHost.registerStores();
		Application app = TestHost.app();
		// A prepaid plan valid for 7 days from 10 days ago, so now lies 3 days past the period's
		// end.
		PlanPrefs.putInt(app, "plan_type", 1);
		PlanPrefs.putInt(app, "plan_prepaid_days_valid", 7);
		SettingsProvider.putLong(app, SettingsProvider.planUri, "plan_custom_start_date",
				System.currentTimeMillis() - 10 * 86400000L);
		MainActivity activity = TestPages.open(2).get();
		View timeLine = activity.findViewById(R.id.tlPeriod);
		assertTrue(timeLine.getWidth() > 0);

		// Circles in drawing order: start, end, now.
		DrawnCanvas canvas = new DrawnCanvas();
		timeLine.draw(canvas);
		// Circle 2 is now and circle 1 is the end, so now is drawn to the right of the end point.
		assertTrue(canvas.circles.get(2)[0] > canvas.circles.get(1)[0]);

		// With 20 padding on the left and 30 on the right, each end circle's centre sits one
		// radius inside its padding.
		timeLine.setPadding(20, 0, 30, 0);
		canvas = new DrawnCanvas();
		timeLine.draw(canvas);
		float radius = canvas.circles.get(0)[1];
		assertEquals(20 + radius, canvas.circles.get(0)[0], 0.01f);
		assertEquals(timeLine.getWidth() - 30 - radius, canvas.circles.get(1)[0], 0.01f);

		OverDrawProgressView usage = new OverDrawProgressView(activity, Robolectric.buildAttributeSet()
				.addAttribute(R.attr.percent_text_color, "#ff00aa00").build());
		// 5 of 10 is drawn as the text "50%", which is the key used to look up its colour.
		usage.setProgressAndMax(5, 10);
		usage.measure(View.MeasureSpec.makeMeasureSpec(400, View.MeasureSpec.EXACTLY),
				View.MeasureSpec.makeMeasureSpec(200, View.MeasureSpec.EXACTLY));
		usage.layout(0, 0, 400, 200);
		canvas = new DrawnCanvas();
		usage.draw(canvas);
		assertEquals(Color.parseColor("#ff00aa00"), (int) canvas.textColors.get("50%"));
	}

	/** Records the circles ({x, radius}) and the text colours that a view draws. */
	private static final class DrawnCanvas extends Canvas {
		final List<float[]> circles = new ArrayList<float[]>();
		final Map<String, Integer> textColors = new HashMap<String, Integer>();

		DrawnCanvas() {
			// A real bitmap backs the canvas so the base class has a surface. The overrides below
			// draw nothing and only record.
			super(Bitmap.createBitmap(1000, 1000, Bitmap.Config.ARGB_8888));
		}

		@Override
		public void drawCircle(float cx, float cy, float radius, Paint paint) {
			// Only the centre's x and the radius are kept, in the order the view draws them.
			circles.add(new float[] { cx, radius });
		}

		@Override
		public void drawText(String text, float x, float y, Paint paint) {
			// A text drawn more than once keeps the colour of its last drawing.
			textColors.put(text, paint.getColor());
		}
	}
}
