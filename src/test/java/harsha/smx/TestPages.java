package harsha.smx;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ContentValues;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import harsha.smx.db.DataProvider;

import unnamed.DateUtils;

import java.util.concurrent.Callable;

import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

/**
 * For the page tests: stored counts, MainActivity after its first count, a drawer page opened and
 * its loader waited for, and texts read or found in a view tree.
 */
public final class TestPages {
	private TestPages() {
	}

	/** Stores count rows as CounterService does: type 1 received, 2 sent, on the day of time. */
	public static void addCount(int type, String number, long time, int val) {
		ContentValues cv = new ContentValues();
		cv.put("type", type);
		cv.put("number", number);
		cv.put("date", DateUtils.startOfDayMillis(time));
		cv.put("time", time);
		cv.put("val", val);
		TestHost.app().getContentResolver().insert(DataProvider.DATA_URI, cv);
	}

	/** MainActivity with its first count done and the drawer's page at position opened. */
	public static ActivityController<MainActivity> open(int position) throws Exception {
		ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
		MainActivity activity = controller.get();
		waitForList(activity);
		ListView drawer = (ListView) activity.findViewById(R.id.lvDrawer);
		drawer.performItemClick(null, position, position);
		waitShown(activity);
		return controller;
	}

	/** Waits until the activity's fragmentList has its adapter, and returns the list. */
	public static ListView waitForList(final Activity activity) throws Exception {
		TestHost.idleUntil(new Callable<Boolean>() {
			public Boolean call() {
				ListView list = (ListView) activity.findViewById(R.id.fragmentList);
				return list != null && list.getAdapter() != null;
			}
		});
		return (ListView) activity.findViewById(R.id.fragmentList);
	}

	/** Waits until the page shows its content (its loader has finished). */
	public static void waitShown(final MainActivity activity) throws Exception {
		TestHost.idleUntil(new Callable<Boolean>() {
			public Boolean call() {
				View content = activity.findViewById(R.id.contentContainer);
				return content != null && content.getVisibility() == View.VISIBLE;
			}
		});
	}

	public static void idle() {
		shadowOf(Looper.getMainLooper()).idle();
	}

	/** Taps a drawer row as a user would. */
	public static void clickDrawer(Activity activity, int position) {
		shadowOf((ListView) activity.findViewById(R.id.lvDrawer)).performItemClick(position);
		idle();
	}

	public static String text(View parent, int id) {
		return ((TextView) parent.findViewById(id)).getText().toString();
	}

	public static String text(Activity activity, int id) {
		return text(activity.getWindow().getDecorView(), id);
	}

	/** The first view of the type under root that shows exactly text, or null. */
	public static View find(View root, Class<? extends TextView> type, String text) {
		if (type.isInstance(root) && text.equals(((TextView) root).getText().toString())) {
			return root;
		}
		for (int i = 0; root instanceof ViewGroup && i < ((ViewGroup) root).getChildCount(); i++) {
			View found = find(((ViewGroup) root).getChildAt(i), type, text);
			if (found != null) {
				return found;
			}
		}
		return null;
	}
}
