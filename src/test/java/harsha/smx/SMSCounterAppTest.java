/*
 * Checks that setting up MainActivity raises AnalyticsManager's started-activity counter by one
 * and leaves a screen view named "Fragment_Overview" as the newest hit on the application's
 * tracker. It then checks that pausing and stopping the activity brings the counter back down.
 */
package harsha.smx;

import static org.junit.Assert.assertEquals;

import java.util.Map;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import unnamed.AnalyticsManager;

@RunWith(RobolectricTestRunner.class)
public class SMSCounterAppTest {

	/** A page's screen view reaches the app's tracker, and the activity's start and stop are reported. */
	@Test
	public void pagesAndActivitiesReachAnalytics() {
		AnalyticsManager analytics = AnalyticsManager.getInstance(TestHost.app());
		// The counter is compared with its value before setup rather than with zero, so the test
		// holds whatever count the shared instance already carries.
		int started = analytics.startedActivities;
		ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
		assertEquals(started + 1, analytics.startedActivities);

		SMSCounterApp app = (SMSCounterApp) controller.get().getApplication();
		// The last entry in hits is the newest one recorded, so it must be the overview page's
		// screen view; its "&cd" value holds the page name.
		Map<String, String> hit = app.getTracker().hits.get(app.getTracker().hits.size() - 1);
		assertEquals("Fragment_Overview", hit.get("&cd"));

		controller.pause().stop();
		assertEquals(started, analytics.startedActivities);
	}
}
