/*
 * Exposes the app's SQLite tables through a content provider with three URIs: per-message counts
 * in sms_data, excluded numbers in exclusion, and a read-only view of sms_data minus excluded
 * numbers. A UriMatcher maps each URI to code 1, 2 or 3, and query, insert and delete switch on
 * that code and throw for anything else. One writable database handle opened in onCreate is shared
 * by all of them. Query cursors are registered for change notification on their URI, and insert
 * and delete notify that URI so registered cursors see changes.
 */
package harsha.smx.db;

import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.UriMatcher;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.net.Uri;

import unnamed.Logger;
import unnamed.SmsDatabaseHelper;

public class DataProvider extends ContentProvider {
	
	public static final Uri DATA_URI = Uri.parse("content://smx.provider.example/data");
	public static final Uri EXCLUSION_URI = Uri.parse("content://smx.provider.example/exclusion");
	public static final Uri COMBINED_URI = Uri.parse("content://smx.provider.example/combined");
	
	/**
	 * Codes 1, 2 and 3 stand for data, exclusion and combined in every switch below.
	 */
	private static final UriMatcher uriMatcher;
	
	private SQLiteDatabase database = null;
	
	static {
		uriMatcher = new UriMatcher(UriMatcher.NO_MATCH);
        
		uriMatcher.addURI("smx.provider.example", "data", 1);
		uriMatcher.addURI("smx.provider.example", "exclusion", 2);
		uriMatcher.addURI("smx.provider.example", "combined", 3);
	}

	@Override
	public boolean onCreate() { 
		// Stays false if the helper throws or the database opens read-only, so a read-only handle
		// is closed and never kept.
		boolean success = false; 

		try { 
			database = new SmsDatabaseHelper(getContext()).getWritableDatabase(); 
			
			if (database != null) { 
				if (database.isReadOnly()) { 
					database.close(); 
					database = null; 
				} else 
					success = true; 
			} 
		} 
		catch (Exception e) { 
			Logger.logException(e);
		} 

        return success; 
	}

	@Override
	public Cursor query(Uri uri, String[] projection, String selection, String[] selectionArgs, String sortOrder) {
		
		Cursor cursor = null;
		String table = null;
		int mode = uriMatcher.match(uri);
		
		switch (mode) {
			
			case 1:
				table = "sms_data";

				cursor = database.query(table, projection, selection, selectionArgs, null, null, sortOrder);
				cursor.setNotificationUri(getContext().getContentResolver(), uri);
				
				break;

			case 2:
				table = "exclusion";

				// The first argument asks for DISTINCT rows, so repeated exclusion entries come
				// back once; no limit is applied.
				cursor = database.query(true, table, projection, selection, selectionArgs, null, null, sortOrder, null);
				cursor.setNotificationUri(getContext().getContentResolver(), uri);
				
				break;
				
			case 3:
				// Example: projection {"date","inbox"} builds "SELECT date, inbox  FROM sms_data
				// WHERE number NOT IN (SELECT number FROM exclusion WHERE number IS NOT NULL)".
				StringBuilder sql = new StringBuilder("SELECT ").append(buildProjection(projection)).append(" FROM sms_data WHERE number NOT IN (");
				
				// Excluded numbers are taken directly from the exclusion table
				sql.append("SELECT number FROM exclusion WHERE number IS NOT NULL").append(")");
				// The caller's selection is wrapped in parentheses so an OR inside it cannot
				// escape the exclusion filter; selectionArgs bind to placeholders in that
				// selection only.
				if (selection != null) sql.append(" AND (").append(selection).append(")");
				
				cursor = database.rawQuery(sql.toString(), selectionArgs);
				cursor.setNotificationUri(getContext().getContentResolver(), uri);
				
				break;
				
			default: throw new IllegalArgumentException("Unsupported URI: " + uri + " Match = " + uriMatcher.match(uri));
		}
		
		return cursor;
	}

	/**
	 * Joins the column names with ", " and skips null entries, ending with one space so FROM can
	 * follow directly.
	 */
	private static String buildProjection(String[] projection) {
		int length = projection.length;
		StringBuilder sb = new StringBuilder();
		for (int i = 0; i < length; ++i) {
			String arg = projection[i];
			if (null == arg) {
				continue;
			}
			if (i > 0) {
				sb.append(", ");
			}
			sb.append(arg);
		}
		sb.append(' ');
		return sb.toString();
	}

	@Override
	public String getType(Uri uri) { 
        return null;
	}

	@Override
	public Uri insert(Uri uri, ContentValues values) {
		Uri result = null;
		
		String table = null;
		int mode = uriMatcher.match(uri);

		switch (mode) {

			case 1:
			    // Type 1 counts as incoming and 2 as sent; the value is stored in the matching
			    // inbox or sent column, and the other column is left unset.
			    int type = values.getAsInteger("type"); // -- 1 inbox, 2 sent -- 
			    String number = values.getAsString("number");
			    Long date = values.getAsLong("date"),
			    time = values.getAsLong("time");
			    int value = values.getAsInteger("val");
			  
			    try {
			    	ContentValues newValues = new ContentValues();
			    	newValues.put("number", number);
			    	newValues.put("date", date);
			    	newValues.put("time", time);

			    	switch (type) {
			    		case 1:
					    	newValues.put("inbox", value);

					    	break;

			    		case 2:
					    	newValues.put("sent", value);

					    	break;

			    		default:
			    			// Unknown types return before notifyChange, so nothing is written and
			    			// no observer is told.
			    			return result;
			    	}
			    	
			    	database.insert("sms_data", null, newValues);
			    } catch (Exception e) {
			    	Logger.logException(e);
			    	
			    	// This break leaves the outer switch, so notifyChange still runs after a
			    	// failed insert.
			    	break;
			    }
				
				break;
				
			case 2:
				table = "exclusion";

				// Rows that clash with an existing constraint are skipped silently instead of
				// failing.
				database.insertWithOnConflict(table, "number", values, SQLiteDatabase.CONFLICT_IGNORE);

				break;

			default: throw new IllegalArgumentException("Unsupported URI: " + uri + "Match = " + uriMatcher.match(uri));
		}
		getContext().getContentResolver().notifyChange(uri, null);
		
		// result is never reassigned, so every path returns null rather than a row URI.
		return result;
	}

	@Override
	public int delete(Uri uri, String selection, String[] selectionArgs) {
		int result = 0;
		int mode = uriMatcher.match(uri);
		
		switch (mode) {
			
			case 1:
				// Clears the whole sms_data table; selection and its arguments are not used here.
				result = database.delete("sms_data", null, null);
				
				break;
				
			case 2:
				// The selection parameter carries the number itself, bound as the single argument,
				// so exactly the rows with that number are removed.
				result = database.delete("exclusion", "number = ?", new String[] { selection });

				break;

			default: throw new IllegalArgumentException("Unsupported URI: " + uri + "Match = " + uriMatcher.match(uri));
		}
		getContext().getContentResolver().notifyChange(uri, null);
		
		return result;
	}

	@Override
	public int update(Uri uri, ContentValues values, String selection, String[] selectionArgs) { 
		// Changes nothing and always reports zero rows.
		int result = 0;
		
		return result;
	}
}
