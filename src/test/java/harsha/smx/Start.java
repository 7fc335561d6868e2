package harsha.smx;

import android.view.View;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.TextView;

import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.Calendar;
import java.util.concurrent.Callable;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * The start: runs the app in its host, Robolectric, as a phone would, and prints what the user
 * sees on the overview. It plays the host's part and tests nothing. Not picked up by the normal
 * test run; start it with the README's command.
 */
@RunWith(RobolectricTestRunner.class)
public class Start {

	@Test
	public void run() throws Exception {
		TestHost.registerStores();
		loadSample();

		final MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
		TestHost.idleUntil(new Callable<Boolean>() {
			public Boolean call() {
				ListView list = (ListView) activity.findViewById(R.id.fragmentList);
				return list != null && list.getAdapter() != null;
			}
		});

		System.out.println("== " + activity.getSupportActionBar().getTitle() + " ==");
		ListView list = (ListView) activity.findViewById(R.id.fragmentList);
		ListAdapter adapter = list == null ? null : list.getAdapter();
		for (int i = 0; adapter != null && i < adapter.getCount(); i++) {
			View row = adapter.getView(i, null, list);
			System.out.println(String.format("%-12s %-20s sent %3s  received %3s",
					text(row, R.id.tvTitle), text(row, R.id.tvNumber),
					text(row, R.id.tvOut), text(row, R.id.tvIn)));
		}
	}

	/** Fills the SMS and contacts stores from stubs/sample_data.txt, all dates in this month. */
	private static void loadSample() throws Exception {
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
			if (f[0].equals("contact")) {
				TestHost.addContact(f[1], f[2]);
			} else {
				long date = now - Long.parseLong(f[3]) * 24 * 3600 * 1000L - 3600 * 1000L;
				TestHost.addSms(Integer.parseInt(f[1]), f[2], Math.max(date, monthStart.getTimeInMillis()), f[4]);
			}
		}
	}

	private static CharSequence text(View row, int id) {
		TextView view = (TextView) row.findViewById(id);
		return view.getVisibility() == View.VISIBLE ? view.getText() : "";
	}
}
