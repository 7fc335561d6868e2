package harsha.smx;

import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.ContentResolver;
import android.content.ContentValues;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.provider.ContactsContract;
import android.view.View;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.TextView;

import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.Calendar;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import unnamed.ContactsStoreProvider;
import unnamed.SmsStoreProvider;

/**
 * The start: runs the app in its host, Robolectric, as a phone would, and prints what the user
 * sees on the overview. It plays the host's part and tests nothing. Not picked up by the normal
 * test run; start it with the README's command.
 */
@RunWith(RobolectricTestRunner.class)
public class Start {

	@Test
	public void run() throws Exception {
		Application app = (Application) org.robolectric.RuntimeEnvironment.getApplication();
		Robolectric.setupContentProvider(SmsStoreProvider.class, "sms");
		Robolectric.setupContentProvider(ContactsStoreProvider.class, "com.android.contacts");
		loadSample(app.getContentResolver());

		ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
		MainActivity activity = controller.get();
		ListView list = null;
		for (int i = 0; i < 200 && (list == null || list.getAdapter() == null); i++) {
			runStartedServices(app);
			shadowOf(Looper.getMainLooper()).idle();
			Thread.sleep(20);
			list = (ListView) activity.findViewById(R.id.fragmentList);
		}

		System.out.println("== " + activity.getSupportActionBar().getTitle() + " ==");
		ListAdapter adapter = list == null ? null : list.getAdapter();
		for (int i = 0; adapter != null && i < adapter.getCount(); i++) {
			View row = adapter.getView(i, null, list);
			System.out.println(String.format("%-12s %-18s sent %3s  received %3s",
					text(row, R.id.tvTitle), text(row, R.id.tvNumber),
					text(row, R.id.tvOut), text(row, R.id.tvIn)));
		}
	}

	/** Plays the phone's part for the services the app starts. */
	private static void runStartedServices(Application app) {
		Intent intent;
		while ((intent = shadowOf(app).getNextStartedService()) != null) {
			String name = intent.getComponent().getClassName();
			if (name.equals(CounterService.class.getName())) {
				Robolectric.buildIntentService(CounterService.class, intent).create().get().onHandleIntent(intent);
			} else if (name.equals(MonitorService.class.getName())) {
				Robolectric.buildService(MonitorService.class, intent).create().startCommand(0, 1);
			}
		}
	}

	/** Fills the SMS and contacts stores from stubs/sample_data.txt, all dates in this month. */
	private static void loadSample(ContentResolver resolver) throws Exception {
		Calendar monthStart = Calendar.getInstance();
		monthStart.set(Calendar.DAY_OF_MONTH, 1);
		monthStart.set(Calendar.HOUR_OF_DAY, 0);
		monthStart.set(Calendar.MINUTE, 0);
		long now = System.currentTimeMillis();
		for (String line : Files.readAllLines(Paths.get("stubs", "sample_data.txt"), StandardCharsets.UTF_8)) {
			if (line.trim().isEmpty() || line.startsWith("#")) {
				continue;
			}
			String[] f = line.split("\\|", 5);
			ContentValues cv = new ContentValues();
			if (f[0].equals("contact")) {
				cv.put(ContactsContract.Contacts.DISPLAY_NAME, f[1]);
				cv.put(ContactsContract.CommonDataKinds.Phone.NUMBER, f[2]);
				resolver.insert(ContactsContract.CommonDataKinds.Phone.CONTENT_URI, cv);
			} else {
				long date = now - Long.parseLong(f[3]) * 24 * 3600 * 1000L - 3600 * 1000L;
				cv.put("type", Integer.parseInt(f[1]));
				cv.put("address", f[2]);
				cv.put("date", Math.max(date, monthStart.getTimeInMillis()));
				cv.put("body", f[4]);
				resolver.insert(Uri.parse("content://sms"), cv);
			}
		}
	}

	private static CharSequence text(View row, int id) {
		TextView view = (TextView) row.findViewById(id);
		return view.getVisibility() == View.VISIBLE ? view.getText() : "";
	}
}
