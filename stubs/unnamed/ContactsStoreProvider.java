/*
 * Serves phone-number lookups and phone rows from a table that is created in memory, so its
 * contacts last only as long as the provider.
 */
package unnamed;

import android.content.ContentProvider;
import android.content.ContentUris;
import android.content.ContentValues;
import android.content.UriMatcher;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.net.Uri;
import android.provider.ContactsContract;
import android.provider.ContactsContract.CommonDataKinds.Phone;

/**
 * Stand-in for the phone's contacts store (authority com.android.contacts): one in-memory SQLite
 * table of phone numbers with _id, display_name, data1 (the number) and data4 (the number without
 * spaces, dashes and parentheses). It answers PhoneLookup.CONTENT_FILTER_URI/number with
 * display_name and number, matched without separators, and Phone.CONTENT_URI and its item URIs.
 */
public final class ContactsStoreProvider extends ContentProvider {
	private static final int LOOKUP = 1, PHONES = 2, PHONE = 3;
	private static final UriMatcher MATCHER = new UriMatcher(UriMatcher.NO_MATCH);
	static {
		MATCHER.addURI(ContactsContract.AUTHORITY, "phone_lookup/*", LOOKUP);
		MATCHER.addURI(ContactsContract.AUTHORITY, "data/phones", PHONES);
		MATCHER.addURI(ContactsContract.AUTHORITY, "data/phones/#", PHONE);
	}
	private SQLiteOpenHelper helper;

	@Override
	public boolean onCreate() {
		helper = new SQLiteOpenHelper(getContext(), null, null, 1) {
			@Override
			public void onCreate(SQLiteDatabase db) {
				db.execSQL("CREATE TABLE phones (_id INTEGER PRIMARY KEY, display_name TEXT, data1 TEXT, data4 TEXT)");
				db.execSQL("CREATE VIEW phone_lookup AS SELECT _id, display_name, data1 AS number, data4 FROM phones");
			}

			@Override
			public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
			}
		};
		return true;
	}

	private static String strip(String number) {
		return number.replaceAll("[\\s\\-()]", "");
	}

	@Override
	public Cursor query(Uri uri, String[] projection, String selection, String[] selectionArgs, String sortOrder) {
		SQLiteDatabase db = helper.getReadableDatabase();
		switch (MATCHER.match(uri)) {
			case LOOKUP:
				return db.query("phone_lookup", projection, "data4 = ?", new String[] { strip(uri.getLastPathSegment()) }, null, null, sortOrder);
			case PHONES:
				return db.query("phones", projection, selection, selectionArgs, null, null, sortOrder);
			case PHONE:
				return db.query("phones", projection, "_id = ?", new String[] { uri.getLastPathSegment() }, null, null, sortOrder);
			default:
				return null;
		}
	}

	/** Adds a contact from its display_name and data1 (number). */
	@Override
	public Uri insert(Uri uri, ContentValues values) {
		ContentValues row = new ContentValues(values);
		row.put(Phone.NORMALIZED_NUMBER, strip(values.getAsString(Phone.NUMBER)));
		long id = helper.getWritableDatabase().insert("phones", null, row);
		return ContentUris.withAppendedId(Phone.CONTENT_URI, id);
	}

	@Override
	public int update(Uri uri, ContentValues values, String selection, String[] selectionArgs) {
		// Update and delete change nothing and report 0 rows, unlike the platform contacts
		// provider, which applies them.
		return 0;
	}

	@Override
	public int delete(Uri uri, String selection, String[] selectionArgs) {
		return 0;
	}

	@Override
	public String getType(Uri uri) {
		// This gives null for every URI, where the platform contacts provider returns a MIME type.
		return null;
	}
}
