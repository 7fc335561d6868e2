/*
 * Opens the report page from the drawer and steps between the month and year views with its mode,
 * previous and next buttons. Each step checks the title, the row count and the totals row. Rows
 * are listed newest first, and the current month or year lists only the days or months up to
 * today. A second test calls SmsStats.getMonthlyItems directly.
 */
package unnamed;

import static org.junit.Assert.assertEquals;

import android.view.View;
import android.widget.ListAdapter;
import android.widget.ListView;

import harsha.smx.MainActivity;
import harsha.smx.R;
import harsha.smx.TestHost;
import harsha.smx.TestPages;

import harsha.smx.view.ItemObject;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ReportFragmentTest {

	/** The report page by the drawer, days of a month and months of a year with totals. */
	@Test
	public void reportShowsDaysAndMonthsWithTotals() throws Exception {
		TestHost.registerStores();
		Calendar now = Calendar.getInstance();
		Calendar lastYear = Calendar.getInstance();
		lastYear.add(Calendar.YEAR, -1);
		lastYear.set(Calendar.DAY_OF_MONTH, 10);
		lastYear.set(Calendar.HOUR_OF_DAY, 12);
		// The first run is 1 January of last year at midnight, which lets the report go back to
		// last year.
		Calendar firstRun = (Calendar) lastYear.clone();
		firstRun.set(Calendar.DAY_OF_YEAR, 1);
		PlanPrefs.putLong(TestHost.app(), "first_run_date", DateUtils.startOfDay(firstRun).getTimeInMillis());
		// Type 2 counts as sent and is dated today; type 1 counts as received and is dated last
		// year on the 10th at noon.
		TestPages.addCount(2, "111", now.getTimeInMillis(), 2);
		TestPages.addCount(1, "222", lastYear.getTimeInMillis(), 3);

		MainActivity activity = TestPages.open(1).get();
		assertEquals("Report", activity.getSupportActionBar().getTitle());
		assertPage(activity, DateUtils.formatMonthYear(now.getTime()), now.get(Calendar.DAY_OF_MONTH), "2", "0");
		// Row 0 holds today's 2 sent messages, so the newest day comes first.
		assertEquals("2", TestPages.text(row(activity, 0), R.id.tvOut));
		// The mode button names the view it switches to, not the one on show.
		assertEquals("Year", TestPages.text(activity, R.id.btReportMode));

		click(activity, R.id.btReportMode);
		assertPage(activity, String.valueOf(now.get(Calendar.YEAR)), now.get(Calendar.MONTH) + 1, "2", "0");
		assertEquals("Month", TestPages.text(activity, R.id.btReportMode));

		// Previous in the year view moves to last year, whose 12 months are all listed.
		click(activity, R.id.btPrevious);
		assertPage(activity, String.valueOf(lastYear.get(Calendar.YEAR)), 12, "0", "3");

		// Switching back to months shows last year's month that matches today's month, listed
		// whole.
		click(activity, R.id.btReportMode);
		int days = lastYear.getActualMaximum(Calendar.DAY_OF_MONTH);
		assertPage(activity, DateUtils.formatMonthYear(lastYear.getTime()), days, "0", "3");
		// Newest first puts day d at position days minus d, so in a 31-day month day 10 is row 21.
		assertEquals("3", TestPages.text(row(activity, days - 10), R.id.tvIn));

		// The following month holds no counts, so its totals are zero.
		click(activity, R.id.btNext);
		lastYear.add(Calendar.MONTH, 1);
		assertPage(activity, DateUtils.formatMonthYear(lastYear.getTime()),
				lastYear.getActualMaximum(Calendar.DAY_OF_MONTH), "0", "0");
	}

	/** From the 31st, each month of the year is listed once, newest first, with its own count. */
	@Test
	public void monthsOfAYearFromItsLastDay() {
		Calendar day = Calendar.getInstance();
		day.add(Calendar.YEAR, -1);
		day.set(Calendar.MONTH, Calendar.NOVEMBER);
		day.set(Calendar.DAY_OF_MONTH, 10);
		TestPages.addCount(2, "111", day.getTimeInMillis(), 4);
		day.set(Calendar.MONTH, Calendar.DECEMBER);
		day.set(Calendar.DAY_OF_MONTH, 31);
		// The clone leaves the test's own calendar under its control for the loop below.
		List<ItemObject> months = new ArrayList<ItemObject>(SmsStats.getMonthlyItems(TestHost.app(), (Calendar) day.clone()));
		assertEquals(12, months.size());
		for (int i = 0; i < 12; i++) {
			// The day is set to 1 before the month changes, so that the 31st cannot roll a shorter
			// month forward; November 31 would become December 1.
			day.set(Calendar.DAY_OF_MONTH, 1);
			day.set(Calendar.MONTH, Calendar.DECEMBER - i);
			assertEquals(DateUtils.formatMonthYear(day.getTime()), months.get(i).getTitle());
		}
		// Index 1 is November, which holds the 4 sent messages.
		assertEquals("4", months.get(1).getOutCount());
	}

	private static void click(MainActivity activity, int id) throws Exception {
		// Waits through TestPages until the page is shown again before any check runs.
		activity.findViewById(id).performClick();
		TestPages.waitShown(activity);
	}

	private static View row(MainActivity activity, int position) {
		ListView list = (ListView) activity.findViewById(R.id.fragmentList);
		// Builds the row from the list's adapter, so rows that are off screen can be read as well.
		return list.getAdapter().getView(position, null, list);
	}

	private static void assertPage(MainActivity activity, String title, int rows, String sent, String received) {
		assertEquals(title, TestPages.text(activity, R.id.tvReportTitle));
		ListAdapter adapter = ((ListView) activity.findViewById(R.id.fragmentList)).getAdapter();
		assertEquals(rows, adapter.getCount());
		View total = activity.findViewById(R.id.fvTop);
		assertEquals(sent, TestPages.text(total, R.id.tvOut));
		assertEquals(received, TestPages.text(total, R.id.tvIn));
	}
}
