/*
 * Holds one lazily created analytics tracker for the whole application, shared by every screen
 * that asks for it.
 */
package harsha.smx;

import android.app.Application;

import unnamed.AnalyticsManager;
import unnamed.Tracker;

public class SMSCounterApp extends Application {

	Tracker tracker;
	
	@Override
    public void onCreate() {
        super.onCreate();
    }
	
    public final synchronized Tracker getTracker() {
        // Because the method is synchronized, concurrent first calls still build only one tracker.
        if (tracker == null) {
            AnalyticsManager analytics = AnalyticsManager.getInstance(this);
            tracker = analytics.newTracker();
            // Drop the advertising-related fields from the tracker
            if (tracker.params.containsKey("&ate")) {
                tracker.params.remove("&ate");
            }
            if (tracker.params.containsKey("&adid")) {
                tracker.params.remove("&adid");
            }
        }
        return tracker;
    }

}
