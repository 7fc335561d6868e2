package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.fail;

import android.content.ContentResolver;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteException;

import harsha.smx.TestHost;
import harsha.smx.db.DataProvider;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class SmsDatabaseHelperTest {

	/** Writes smx.db by hand in an older layout, before the app opens it. */
	private static void oldDatabase(int version, String create, String insert) {
		SQLiteDatabase db = SQLiteDatabase.openOrCreateDatabase(TestHost.app().getDatabasePath("smx.db"), null);
		db.execSQL(create);
		db.execSQL(insert);
		db.setVersion(version);
		db.close();
	}

	private static String rows() {
		ContentResolver cr = TestHost.app().getContentResolver();
		Cursor c = cr.query(DataProvider.DATA_URI, new String[] { "id", "number", "date", "time", "sent", "inbox" }, null, null, "id");
		StringBuilder sb = new StringBuilder();
		while (c.moveToNext()) {
			for (int i = 0; i < 6; i++) {
				sb.append(c.getString(i)).append(i < 5 ? " " : ";");
			}
		}
		c.close();
		return sb.toString();
	}

	/** Any version below the helper's 4 is upgraded; each layout is recognised by its columns. */
	@Test
	public void upgradesFromAddrLayout() {
		oldDatabase(2, "CREATE TABLE sms_data (id INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, addr TEXT, date INTEGER, s INTEGER, r INTEGER)",
				"INSERT INTO sms_data (id, addr, date, s, r) VALUES (1, '111', 5000, 2, 3), (2, '222', 6000, 4, 0)");
		assertEquals("1 111 5000 5000 2 3;2 222 6000 6000 4 0;", rows());
		Cursor exclusions = TestHost.app().getContentResolver().query(DataProvider.EXCLUSION_URI, new String[] { "number" }, null, null, null);
		assertEquals(0, exclusions.getCount());
		exclusions.close();
	}

	@Test
	public void upgradesFromNumberOutInbLayout() {
		oldDatabase(3, "CREATE TABLE sms_data (id INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, number TEXT, date INTEGER, out INTEGER, inb INTEGER)",
				"INSERT INTO sms_data (id, number, date, out, inb) VALUES (4, '111', 5000, 1, 0), (9, '333', 7000, 0, 5)");
		assertEquals("4 111 5000 5000 1 0;9 333 7000 7000 0 5;", rows());
	}

	/** A database in today's layout, made before the exclusion table, keeps its rows as they are. */
	@Test
	public void upgradesFromCurrentLayout() {
		oldDatabase(3, "CREATE TABLE sms_data (id INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, number TEXT NOT NULL, date INTEGER NOT NULL, time INTEGER NOT NULL, sent INTEGER NOT NULL DEFAULT 0, inbox INTEGER NOT NULL DEFAULT 0)",
				"INSERT INTO sms_data (id, number, date, time, sent, inbox) VALUES (3, '111', 5000, 5300, 1, 0), (8, '222', 6000, 6100, 0, 2)");
		assertEquals("3 111 5000 5300 1 0;8 222 6000 6100 0 2;", rows());
	}

	/** An older database with a row that has no address opens: the upgrade keeps each row that has one. */
	@Test
	public void upgradeLeavesOutRowWithoutAddress() {
		oldDatabase(1, "CREATE TABLE sms_data (id INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, addr TEXT, date INTEGER, s INTEGER, r INTEGER)",
				"INSERT INTO sms_data (id, addr, date, s, r) VALUES (1, '+3367777', 1600000000000, 1, 1), (2, NULL, 1600000000000, 3, 0)");
		assertEquals("1 +3367777 1600000000000 1600000000000 1 1;", rows());
		SQLiteDatabase db = new SmsDatabaseHelper(TestHost.app()).getReadableDatabase();
		assertEquals(4, db.getVersion());
		db.close();
	}

	/** A copy that fails (a row with no date) rolls the upgrade back: the old table and rows stay. */
	@Test
	public void failedCopyKeepsOldTable() {
		oldDatabase(2, "CREATE TABLE sms_data (id INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, addr TEXT, date INTEGER, s INTEGER, r INTEGER)",
				"INSERT INTO sms_data (id, addr, date, s, r) VALUES (1, '111', 5000, 2, 3), (2, '222', NULL, 4, 0)");
		SmsDatabaseHelper helper = new SmsDatabaseHelper(TestHost.app());
		try {
			helper.getWritableDatabase();
			fail("the upgrade should fail");
		} catch (SQLiteException expected) {
		}
		helper.close();
		SQLiteDatabase db = SQLiteDatabase.openOrCreateDatabase(TestHost.app().getDatabasePath("smx.db"), null);
		assertEquals(2, db.getVersion());
		Cursor c = db.rawQuery("SELECT addr FROM sms_data ORDER BY id", null);
		assertEquals(2, c.getCount());
		c.close();
		db.close();
	}
}
