package unnamed;

import android.app.Activity;
import android.content.Context;

/**
 * Stand-in for the analytics service: makes trackers that keep their hits in memory, and counts
 * the activities started and not yet stopped. Nothing is sent.
 */
public final class AnalyticsManager {
	private static AnalyticsManager instance;
	public int startedActivities;

	public static synchronized AnalyticsManager getInstance(Context context) {
		if (instance == null) {
			instance = new AnalyticsManager();
		}
		return instance;
	}

	public Tracker newTracker() {
		return new Tracker();
	}

	public void reportActivityStart(Activity activity) {
		startedActivities++;
	}

	public void reportActivityStop() {
		startedActivities--;
	}
}
