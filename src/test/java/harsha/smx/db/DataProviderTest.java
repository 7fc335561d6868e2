/*
 * Exercises DataProvider through the ContentResolver. insert writes count rows to DATA_URI,
 * exclude adds numbers to EXCLUSION_URI, and rows flattens a cursor into space-separated columns
 * with ';' after each row, then closes it. The tests check how val is split into sent or inbox by
 * type, and that sums over COMBINED_URI leave out excluded numbers.
 */
package harsha.smx.db;

import static org.junit.Assert.assertEquals;

import android.content.ContentResolver;
import android.content.ContentValues;
import android.database.Cursor;

import harsha.smx.TestHost;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class DataProviderTest {

	private static ContentResolver cr() {
		return TestHost.app().getContentResolver();
	}

	private static void insert(int type, String number, long time, int val) {
		ContentValues cv = new ContentValues();
		cv.put("type", type);
		cv.put("number", number);
		// Unlike TestPages.addCount, date gets the raw time, not the start of its day, so both
		// columns read the same value.
		cv.put("date", time);
		cv.put("time", time);
		cv.put("val", val);
		cr().insert(DataProvider.DATA_URI, cv);
	}

	private static void exclude(String number) {
		ContentValues cv = new ContentValues();
		cv.put("number", number);
		cr().insert(DataProvider.EXCLUSION_URI, cv);
	}

	private static String rows(Cursor c) {
		StringBuilder sb = new StringBuilder();
		while (c.moveToNext()) {
			for (int i = 0; i < c.getColumnCount(); i++) {
				sb.append(i == 0 ? "" : " ").append(c.getString(i));
			}
			sb.append(';');
		}
		c.close();
		return sb.toString();
	}

	/** Type 1 goes to inbox, type 2 to sent, any other type is dropped; delete empties the data. */
	@Test
	public void insertByTypeAndDelete() {
		insert(1, "111", 5000, 2);
		insert(2, "222", 6000, 3);
		insert(3, "333", 7000, 4);
		// Type 1 with val 2 lands in inbox with sent 0, type 2 with val 3 lands in sent, and the
		// type 3 row is absent.
		assertEquals("111 5000 5000 0 2;222 6000 6000 3 0;",
				rows(cr().query(DataProvider.DATA_URI, new String[] { "number", "date", "time", "sent", "inbox" }, null, null, "id")));

		cr().delete(DataProvider.DATA_URI, null, null);
		assertEquals("", rows(cr().query(DataProvider.DATA_URI, new String[] { "id" }, null, null, null)));
	}

	/** Excluded numbers (each stored once) leave the combined counts until removed. */
	@Test
	public void combinedLeavesOutExcludedNumbers() {
		insert(2, "111", 1000, 1);
		insert(1, "111", 2000, 2);
		insert(2, "222", 3000, 4);
		insert(2, "333", 9000, 8);
		exclude("222");
		exclude("222");
		// The duplicate exclude still leaves a single row.
		assertEquals("222;", rows(cr().query(DataProvider.EXCLUSION_URI, new String[] { "number" }, null, null, null)));

		String[] sums = { "SUM(sent)", "SUM(inbox)" };
		String[] range = { "0", "5000" };
		// Times 1000 to 3000 fall in 0..5000 and 9000 does not. With 222 excluded, the sums are
		// sent 1 and inbox 2.
		assertEquals("1 2;", rows(cr().query(DataProvider.COMBINED_URI, sums, "time BETWEEN ? AND ?", range, null)));

		// The number itself is passed as the delete selection; once it is removed, sent becomes 1
		// + 4 = 5.
		cr().delete(DataProvider.EXCLUSION_URI, "222", null);
		assertEquals("5 2;", rows(cr().query(DataProvider.COMBINED_URI, sums, "time BETWEEN ? AND ?", range, null)));
	}
}
