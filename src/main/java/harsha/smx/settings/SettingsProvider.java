/*
 * Exposes two SharedPreferences files, app and plan, through a content provider. Each URI carries
 * its meaning in path segments: scope, type, key, and then a value or a default. The static
 * helpers build these segments, and insert and query take them apart again. Reads come back as a
 * one-row cursor, writes go through insert, and delete clears a whole scope. Booleans travel
 * through the cursor as 1 or 0, and getBoolean turns them back into true or false.
 */
package harsha.smx.settings;

import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Context;
import android.content.SharedPreferences;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;

import unnamed.Logger;

/**
 * User Settings Provider
 */
public class SettingsProvider extends ContentProvider {

    public static final Uri appUri = Uri.parse("content://harsha.smx.settings/app");

    public static final Uri planUri = Uri.parse("content://harsha.smx.settings/plan");

    @Override
    public boolean onCreate() {
        return true;
    }

    @Override
    public int delete(Uri uri, String selection, String[] selectionArgs) {

        // Log event
        Logger.logMessage("Settings delete " + uri.toString());

        // Only the scope segment is used here, so a bare scope URI such as planUri clears every
        // key in that file; the method returns 0 regardless of what was removed.
        SharedPreferences.Editor editor = resolvePreferences(uri).edit();
        editor.clear().apply();

        return 0;
    }

    @Override
    public String getType(Uri uri) {
        return "vnd.android.cursor.item/vnd.harsha.smx.settings";
    }

    @Override
    public Uri insert(Uri uri, ContentValues contentValues) {

        SharedPreferences.Editor editor = resolvePreferences(uri).edit();

        String type = uri.getPathSegments().get(1), key = uri.getPathSegments().get(2), value = uri.getPathSegments().get(3);

        if (value != null) {

            if (type.equals("string")) {
                editor.putString(key, value);
            } else if (type.equals("bool")) {
                editor.putBoolean(key, Boolean.valueOf(value));
            } else if (type.equals("long")) {
                editor.putLong(key, Long.valueOf(value));
            } else if (type.equals("int")) {
                editor.putInt(key, Integer.valueOf(value));
            } else if (type.equals("float")) {
                editor.putFloat(key, Float.valueOf(value));
            } else {
                // Unknown type names fail before anything has been put into the editor, so nothing
                // is written.
                throw new IllegalArgumentException("Unsupported type " + uri);
            }

            editor.apply();
            if (!editor.commit()) {
                Logger.logMessage("SharedPreferences Error: " + uri.toString());
            }
        }

        return null;
    }

    @Override
    public Cursor query(Uri uri, String[] projection, String selection, String[] selectionArgs, String sortOrder) {
        // The last segment is the caller's default. It is parsed to the requested type and
        // returned when the key is absent; a default that does not parse, such as abc for a long,
        // throws NumberFormatException.
        final String type = uri.getPathSegments().get(1), key = uri.getPathSegments().get(2), defValue = uri.getPathSegments().get(3);

        // The single column is named after the key, and the cursor gets exactly one row.
        MatrixCursor mtxcursor = new MatrixCursor(new String[]{key});
        MatrixCursor.RowBuilder row = mtxcursor.newRow();
        SharedPreferences prefs = resolvePreferences(uri);
        Object value;
        if (type.equals("string")) {
            value = prefs.getString(key, defValue);
        } else if (type.equals("bool")) {
            // The cursor receives 1 or 0 rather than a Boolean, and getBoolean reads it back with
            // getInt(0) > 0.
            value = prefs.getBoolean(key, Boolean.valueOf(defValue)) ? 1 : 0;
        } else if (type.equals("long")) {
            value = prefs.getLong(key, Long.valueOf(defValue));
        } else if (type.equals("int")) {
            // The default text is parsed as a long and then narrowed to int.
            value = prefs.getInt(key, Long.valueOf(defValue).intValue());
        } else if (type.equals("float")) {
            value = prefs.getFloat(key, Float.valueOf(defValue));
        } else {
            throw new IllegalArgumentException("Unsupported type " + uri);
        }
        row.add(value);
        return mtxcursor;
    }

    @Override
    public int update(Uri uri, ContentValues contentValues, String selection, String[] selectionArgs) {
        throw new UnsupportedOperationException();
    }

    private SharedPreferences resolvePreferences(Uri uri) {
        SharedPreferences prefs;
        String scope = uri.getPathSegments().get(0);

        if (scope.equals("app")) {
            // MODE_MULTI_PROCESS makes getSharedPreferences recheck the file on disk for changes
            // written by another process.
            prefs = getContext().getSharedPreferences("harsha.smx_preferences", Context.MODE_PRIVATE | Context.MODE_MULTI_PROCESS);

        } else if (scope.equals("plan")) {
            prefs = getContext().getSharedPreferences("sms_plan_settings", Context.MODE_PRIVATE | Context.MODE_MULTI_PROCESS);

        } else {
            // Any first segment other than app or plan is rejected, which covers delete, insert
            // and query alike.
            throw new IllegalArgumentException("Unsupported URI: " + uri);
        }
        return prefs;
    }

    private static Uri buildTypedUri(Uri uri, String type, String key, Object value) {
        return uri.buildUpon().appendPath(type).appendPath(key).appendPath(String.valueOf(value)).build();
    }

    private static Uri buildTypedUriForQuery(Uri uri, String type, String key, Object defValue) {
        return uri.buildUpon().appendPath(type).appendPath(key).appendPath(String.valueOf(defValue)).build();
    }

    public static int getInt(Context context, Uri uri, String key, int defValue) {
        // The default travels in the URI so the provider can answer with it. If the resolver
        // returns no cursor or an empty one, the caller's default is returned unchanged.
        final Cursor cr = context.getContentResolver().query(buildTypedUriForQuery(uri, "int", key, defValue), null, null, null, null);
        if (cr != null) {
            if (cr.moveToFirst()) {
                defValue = cr.getInt(0);
            }
            cr.close();
        }
        return defValue;
    }

    public static void putInt(Context context, Uri uri, String key, int value) {
        context.getContentResolver().insert(buildTypedUri(uri, "int", key, value), null);
    }

    public static long getLong(Context context, Uri uri, String key, long defValue) {
        final Cursor cr = context.getContentResolver().query(buildTypedUriForQuery(uri, "long", key, defValue), null, null, null, null);
        if (cr != null) {
            if (cr.moveToFirst()) {
                defValue = cr.getLong(0);
            }
            cr.close();
        }
        return defValue;
    }

    public static void putLong(Context context, Uri uri, String key, long value) {
        context.getContentResolver().insert(buildTypedUri(uri, "long", key, value), null);
    }

    public static boolean getBoolean(Context context, Uri uri, String key, boolean defValue) {
        final Cursor cr = context.getContentResolver().query(buildTypedUriForQuery(uri, "bool", key, defValue), null, null, null, null);
        if (cr != null) {
            if (cr.moveToFirst()) {
                defValue = cr.getInt(0) > 0;
            }
            cr.close();
        }
        return defValue;
    }

    public static void putBoolean(Context context, Uri uri, String key, boolean value) {
        context.getContentResolver().insert(buildTypedUri(uri, "bool", key, value), null);
    }

    public static void clearSettings(Context context, Uri uri) {
        context.getContentResolver().delete(uri, null, null);
    }
}
