package unnamed;

import android.content.ContentProvider;
import android.content.ContentUris;
import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.net.Uri;

/**
 * Stand-in for the phone's SMS store (authority sms): one in-memory SQLite table with the columns
 * _id, type (1 inbox, 2 sent), address, date and body. content://sms holds all messages,
 * content://sms/inbox and content://sms/sent one type each.
 */
public final class SmsStoreProvider extends ContentProvider {
	private SQLiteOpenHelper helper;

	@Override
	public boolean onCreate() {
		helper = new SQLiteOpenHelper(getContext(), null, null, 1) {
			@Override
			public void onCreate(SQLiteDatabase db) {
				db.execSQL("CREATE TABLE sms (_id INTEGER PRIMARY KEY, type INTEGER, address TEXT, date INTEGER, body TEXT)");
			}

			@Override
			public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
			}
		};
		return true;
	}

	/** The type that the inbox or sent URI stands for, or null for content://sms. */
	private static String typeOf(Uri uri) {
		String box = uri.getLastPathSegment();
		return "inbox".equals(box) ? "1" : "sent".equals(box) ? "2" : null;
	}

	/**
	 * Passes everything on to SQLite as the phone's store does, so a projection may hold
	 * "DISTINCT address" or "MAX(date)" and the sort order may end in a LIMIT.
	 */
	@Override
	public Cursor query(Uri uri, String[] projection, String selection, String[] selectionArgs, String sortOrder) {
		String type = typeOf(uri);
		if (type != null) {
			selection = selection == null ? "type = ?" : "type = ? AND (" + selection + ")";
			String[] args = new String[selectionArgs == null ? 1 : selectionArgs.length + 1];
			args[0] = type;
			if (selectionArgs != null) {
				System.arraycopy(selectionArgs, 0, args, 1, selectionArgs.length);
			}
			selectionArgs = args;
		}
		return helper.getReadableDatabase().query("sms", projection, selection, selectionArgs, null, null, sortOrder);
	}

	/** Stores a message and tells the observers of content://sms. */
	@Override
	public Uri insert(Uri uri, ContentValues values) {
		ContentValues row = new ContentValues(values);
		String type = typeOf(uri);
		if (type != null) {
			row.put("type", type);
		}
		long id = helper.getWritableDatabase().insert("sms", null, row);
		getContext().getContentResolver().notifyChange(SmsUtils.smsUri, null);
		return ContentUris.withAppendedId(SmsUtils.smsUri, id);
	}

	@Override
	public int update(Uri uri, ContentValues values, String selection, String[] selectionArgs) {
		return 0;
	}

	@Override
	public int delete(Uri uri, String selection, String[] selectionArgs) {
		return 0;
	}

	@Override
	public String getType(Uri uri) {
		return null;
	}
}
