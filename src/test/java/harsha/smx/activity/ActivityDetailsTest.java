/*
 * Covers ActivityDetails two ways: through the overview's long press down to its per-number list
 * and sort spinners, and through SmsStats directly for a range that starts at noon. Counts are
 * stored with TestPages.addCount and contacts with TestHost. Rows show a contact's name where a
 * stored number matches a contact and the bare number otherwise.
 */
package harsha.smx.activity;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.ListView;
import android.widget.Spinner;

import harsha.smx.MainActivity;
import harsha.smx.R;
import harsha.smx.TestHost;
import harsha.smx.TestPages;
import harsha.smx.view.ItemObject;

import java.util.ArrayList;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import unnamed.DateUtils;
import unnamed.SmsStats;

@RunWith(RobolectricTestRunner.class)
public class ActivityDetailsTest {

	/** A long press on the overview's Today row lists that day per number, sortable. */
	@Test
	public void longPressOpensPerNumberCountsSortable() throws Exception {
		TestHost.registerStores();
		TestHost.addContact("Zed", "111");
		TestHost.addContact("Amy", "222");
		long now = System.currentTimeMillis();
		TestPages.addCount(2, "111", now, 2);
		TestPages.addCount(1, "222", now, 3);
		TestPages.addCount(2, "333", now, 1);

		MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
		ListView overview = TestPages.waitForList(main);
		// Row 0 of the overview is the Today row. The long press only records the started intent,
		// so the details activity is built from that intent by hand.
		overview.getAdapter().getView(0, null, overview).performLongClick();
		Intent intent = shadowOf(main).getNextStartedActivity();
		assertEquals(ActivityDetails.class.getName(), intent.getComponent().getClassName());
		assertEquals("Today", ((ItemObject) intent.getParcelableExtra("stock")).getTitle());

		ActivityDetails details = Robolectric.buildActivity(ActivityDetails.class, intent).setup().get();
		ListView list = TestPages.waitForList(details);
		View top = details.findViewById(R.id.fvTop);
		assertEquals("Today", TestPages.text(top, R.id.tvTitle));
		// The top row's sent count is 3: 2 for 111 plus 1 for 333. The 3 received from 222 are not
		// counted here.
		assertEquals("3", TestPages.text(top, R.id.tvOut));
		// The default order is by title, so the digits of 333 come before Amy and Zed.
		assertRows(list, "333 1 0", "Amy 0 3", "Zed 2 0");

		((Spinner) details.findViewById(R.id.spSortBy)).setSelection(1);
		// Idling the main looper lets the spinner's selection callback run and the list re-sort
		// before its rows are read; the rows then come out in sent order 0, 1, 2.
		shadowOf(Looper.getMainLooper()).idle();
		assertRows(list, "Amy 0 3", "333 1 0", "Zed 2 0");
		((Spinner) details.findViewById(R.id.spSortDir)).setSelection(1);
		shadowOf(Looper.getMainLooper()).idle();
		// Switching the direction spinner reverses that order, giving sent counts 2, 1, 0.
		assertRows(list, "Zed 2 0", "333 1 0", "Amy 0 3");
	}

	/** A period that starts after midnight still lists the numbers counted on its first day. */
	@Test
	public void periodFromMidDayListsItsFirstDay() {
		long day = DateUtils.startOfDayMillis(System.currentTimeMillis() - 2 * 86400000L);
		// The count lands one hour after the day's start, which is before the range's noon start,
		// yet the test expects it to be listed.
		TestPages.addCount(2, "111", day + 3600000L, 2);
		ArrayList items = SmsStats.getContactItemsForRange(TestHost.app(), day + 12 * 3600000L, day + 86400000L);
		assertEquals(1, items.size());
		assertEquals("2", ((ItemObject) items.get(0)).getOutCount());
	}

	/**
	 * Compares the row count, then each row's title, sent and received texts joined with single
	 * spaces, such as "Amy 0 3".
	 */
	private static void assertRows(ListView list, String... rows) {
		assertEquals(rows.length, list.getAdapter().getCount());
		for (int i = 0; i < rows.length; i++) {
			View row = list.getAdapter().getView(i, null, list);
			assertEquals(rows[i], TestPages.text(row, R.id.tvTitle) + " " + TestPages.text(row, R.id.tvOut) + " " + TestPages.text(row, R.id.tvIn));
		}
	}
}
