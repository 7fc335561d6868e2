/*
 * Calls ProgressWidgetUpdater.updateWidget directly and checks both places it writes. For each
 * bound widget it sets the title, the progress bar and the click target; it also posts the ongoing
 * notification with id 1800. The arguments, as used here, are the title, whether the plan is
 * unlimited, the limit, the count used, a pending flag and a percent threshold.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.appwidget.AppWidgetManager;
import android.content.ComponentName;
import android.content.Context;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import harsha.smx.MainActivity;
import harsha.smx.R;
import harsha.smx.TestHost;
import harsha.smx.receiver.WidgetProvider;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ProgressWidgetUpdaterTest {

	private static Notification ongoing() {
		NotificationManager nm = (NotificationManager) TestHost.app().getSystemService(Context.NOTIFICATION_SERVICE);
		// Returns the notification posted under id 1800, or null when none is showing.
		return shadowOf(nm).getNotification(1800);
	}

	/** The plan's progress reaches each placed widget and the ongoing notification. */
	@Test
	public void widgetAndNotificationShowThePlan() {
		Application app = TestHost.app();
		AppWidgetManager manager = AppWidgetManager.getInstance(app);
		// Binding id 7 to WidgetProvider makes it one of the provider's placed widgets, so the
		// updater finds it and fills it.
		shadowOf(manager).bindAppWidgetId(7, new ComponentName(app, WidgetProvider.class));

		ProgressWidgetUpdater.updateWidget(app, "6 SMS used, 4 left, 3 days to go", false, 10, 6, false, 50);

		View widget = shadowOf(manager).getViewFor(7);
		assertEquals("6 SMS used, 4 left, 3 days to go", ((TextView) widget.findViewById(R.id.widget_title)).getText().toString());
		ProgressBar bar = (ProgressBar) widget.findViewById(R.id.widget_progress);
		assertEquals(10, bar.getMax());
		assertEquals(6, bar.getProgress());
		// Clicking the widget's parent view starts MainActivity.
		widget.findViewById(R.id.widget_parent).performClick();
		assertEquals(MainActivity.class.getName(), shadowOf(app).getNextStartedActivity().getComponent().getClassName());

		Notification n = ongoing();
		assertNotNull(n);
		assertTrue((n.flags & Notification.FLAG_ONGOING_EVENT) != 0);
		// Inflating the notification's RemoteViews shows that it uses the same title view id as
		// the widget.
		View content = n.contentView.apply(app, null);
		assertEquals("6 SMS used, 4 left, 3 days to go", ((TextView) content.findViewById(R.id.widget_title)).getText().toString());
		assertEquals(MainActivity.class.getName(), shadowOf(n.contentIntent).getSavedIntent().getComponent().getClassName());
	}

	/** Limited plans notify strictly above the threshold or when pending; unlimited only when pending. */
	@Test
	public void notificationOnlyAboveThresholdOrPending() {
		Application app = TestHost.app();
		// With a limit of 10 and a threshold of 50, 6 used is 60 percent and shows the
		// notification. 5 used is exactly 50 percent and removes it, unless the pending flag is
		// set.
		ProgressWidgetUpdater.updateWidget(app, "t", false, 10, 6, false, 50);
		assertNotNull(ongoing());
		ProgressWidgetUpdater.updateWidget(app, "t", false, 10, 5, false, 50);
		assertNull(ongoing());
		ProgressWidgetUpdater.updateWidget(app, "t", false, 10, 5, true, 50);
		assertNotNull(ongoing());
		// An unlimited plan shows the notification only with the pending flag, whatever the count.
		ProgressWidgetUpdater.updateWidget(app, "t", true, 0, 5, false, 50);
		assertNull(ongoing());
		ProgressWidgetUpdater.updateWidget(app, "t", true, 0, 5, true, 50);
		assertNotNull(ongoing());
	}
}
