package unnamed;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

public final class SmsDatabaseHelper extends SQLiteOpenHelper {

	/**
	 * Raising the version number makes onUpgrade run on existing databases.
	 */
	public SmsDatabaseHelper (Context context) {
		// name , factory, version
		super(context, "smx.db", null, 4);
	}

	@Override
	public void onCreate (SQLiteDatabase db) {
		// If an insert omits date or time, the column stores the text date, because SQLite keeps
		// an unconvertible default as text.
		db.execSQL("CREATE TABLE IF NOT EXISTS sms_data (id INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, number TEXT NOT NULL, date INTEGER NOT NULL DEFAULT CURRENT_DATE, time INTEGER NOT NULL DEFAULT CURRENT_DATE, sent INTEGER NOT NULL DEFAULT 0, inbox INTEGER NOT NULL DEFAULT 0)");
		db.execSQL("CREATE TABLE IF NOT EXISTS exclusion (id INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, number TEXT UNIQUE NOT NULL)");

	}

	@Override
	public void onUpgrade (SQLiteDatabase db, int oldVersion, int newVersion) {
		// This creates the exclusion table for databases made before it existed.
		db.execSQL("CREATE TABLE IF NOT EXISTS exclusion (id INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, number TEXT UNIQUE NOT NULL)");

		// Any leftover temp_data is dropped so the copy starts empty.
		db.execSQL("DROP TABLE IF EXISTS temp_data");
		db.execSQL("CREATE TABLE IF NOT EXISTS temp_data (id INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, number TEXT NOT NULL, date INTEGER NOT NULL DEFAULT CURRENT_DATE, time INTEGER NOT NULL DEFAULT CURRENT_DATE, sent INTEGER NOT NULL DEFAULT 0, inbox INTEGER NOT NULL DEFAULT 0)");

		try {
			// The older layout is recognised by column name: addr, s and r map to number, sent and
			// inbox, and date also fills time. A row with no address has no number to keep.
			if (SmsDatabaseHelper.hasColumn(db, "addr")) {
				db.execSQL("INSERT INTO temp_data"
						+ " (id, number, date, time, sent, inbox) SELECT id, addr, date, date, s, r FROM sms_data WHERE addr IS NOT NULL");
			}
			if (SmsDatabaseHelper.hasColumn(db, "inb")) {
				db.execSQL("INSERT INTO temp_data"
						+ " (id, number, date, time, sent, inbox) SELECT id, number, date, date, out, inb FROM sms_data");
			}
			// The current layout is copied as it is.
			if (SmsDatabaseHelper.hasColumn(db, "inbox")) {
				db.execSQL("INSERT INTO temp_data"
						+ " (id, number, date, time, sent, inbox) SELECT id, number, date, time, sent, inbox FROM sms_data");
			}
		} catch (final Exception e) {
			// A failed copy is logged and thrown again, so the upgrade is rolled back and sms_data
			// is kept.
			Logger.logException(e);
			throw e;
		}

		// finally drop the current table and rename the temp
		db.execSQL("DROP TABLE IF EXISTS sms_data");
		// The rename completes the swap.
		db.execSQL("ALTER TABLE temp_data RENAME TO sms_data");

	}

	/**
	 * sms_data must exist, or rawQuery throws. Only the column names of the result are examined.
	 */
	private static boolean hasColumn (SQLiteDatabase db, String coulumnName) {
		boolean result = false;

		/* check if the column exists */
		final Cursor cursor = db.rawQuery("SELECT * FROM sms_data", null);

		if (cursor.getColumnIndex(coulumnName) != -1) {
			result = true;
		}
		cursor.close();

		return result;
	}

}
