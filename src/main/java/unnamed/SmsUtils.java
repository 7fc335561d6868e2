/*
 * Static helpers for an SMS app: content URIs for SMS, segment counting, contact number lookup, a
 * readability probe for the SMS provider, version text and percentage math, plus methods that
 * start the app's activities, services and share, rate or email intents. Many helpers catch
 * exceptions, log them through Logger and return a default, so callers get a value instead of an
 * error; rateApp, sendFeedbackEmail, shareApp and isNetworkConnected let exceptions reach the
 * caller.
 */
package unnamed;

import android.content.ContentResolver;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.provider.ContactsContract;
import android.telephony.SmsMessage;

import harsha.smx.CounterService;
import harsha.smx.MonitorService;
import harsha.smx.R;
import harsha.smx.activity.ActivityDetails;
import harsha.smx.activity.ActivityPlanEdit;
import harsha.smx.activity.ActivityPlanExclude;
import harsha.smx.view.ItemObject;

import java.math.BigDecimal;
import java.math.RoundingMode;

public final class SmsUtils {

	/**
	 * Provider URIs for all messages, sent messages and inbox messages; these fields are public
	 * and not final.
	 */
	public static Uri smsUri = Uri.parse("content://sms");
	public static Uri sentSmsUri = Uri.parse("content://sms/sent");
	public static Uri inboxSmsUri = Uri.parse("content://sms/inbox");

	/**
	 * @param text message text
	 * @return number of SMS segments the text needs, 0 for null or on error
	 */
	public static int countSmsSegments (String text) {
		int smsCount = 0;
		if (text != null) {
			try {
				// Element 0 of the array is the number of messages the text needs; for example,
				// 160 plain GSM characters give 1, and 161 give 2.
				smsCount = SmsMessage.calculateLength(text, false)[0];
			} catch (final Exception e) {
				Logger.logException(e);
			}
		}
		return smsCount;
	}

	/**
	 * @param context
	 * @param number phone number to look up
	 * @return the contact's stored number, or the given one, without separators
	 */
	public static String resolveContactNumber (Context context, String number) {
		String contactNumber = number;
		Cursor cursor = null;
		try {
			final Uri lookupUri = Uri.withAppendedPath(ContactsContract.PhoneLookup.CONTENT_FILTER_URI, Uri.encode(number));
			final String[] mPhoneNumberProjection = { ContactsContract.PhoneLookup.NUMBER };

			// If the query returns null, the next line throws, and the catch keeps the number that
			// was passed in.
			cursor =
					context.getContentResolver().query(lookupUri, mPhoneNumberProjection, null, null, null);

			if (cursor.getCount() > 0 && cursor.moveToFirst()) {
				final int numberIndex = cursor.getColumnIndexOrThrow(ContactsContract.PhoneLookup.NUMBER);
				contactNumber = cursor.getString(numberIndex);
			}

			cursor.close();
		} catch (final Exception e) {
			Logger.logException(e);
		}
		// remove spaces, dashes and parentheses from the number
		contactNumber = contactNumber.replaceAll("[\\s\\-()]", "");

		return contactNumber;
	}

	/**
	 * @param context
	 * @param uri SMS content uri
	 * @return true if the uri can be queried
	 */
	public static boolean canReadSms (Context context, Uri uri) {

		boolean isReadable = false;
		final ContentResolver cr = context.getContentResolver();

		Cursor cursor = null;
		try {
			final String[] projection = new String[] { "type", "address", "date", "body" };
			cursor = cr.query(uri, projection, null, null, "type" + " ASC LIMIT 1");

			if (cursor.getCount() > 0 && cursor.moveToFirst()) {

				// getColumnIndexOrThrow throws when a column is missing, so if a row exists,
				// reaching isReadable = true means all four columns are present.
				final int type = cursor.getColumnIndexOrThrow("type");
				final int address = cursor.getColumnIndexOrThrow("address");
				final int date = cursor.getColumnIndexOrThrow("date");
				final int body = cursor.getColumnIndexOrThrow("body");

			}
			cursor.close();
			// An empty result still counts as readable, because the query itself succeeded.
			isReadable = true;
		} catch (final Exception e) {
			Logger.logException(e);
			if (cursor != null) cursor.close();
		}
		return isReadable;
	}

	/**
	 * @param context
	 * @return "Version " followed by the app's version name
	 */
	public static String getVersionString (Context context) {
		final PackageManager manager = context.getPackageManager();
		final String packageName = context.getPackageName();
		String versionName = "N/A";
		try {
			final PackageInfo info = manager.getPackageInfo(packageName, 0);
			versionName = info.versionName;
		} catch (final PackageManager.NameNotFoundException e) {
			e.printStackTrace();
		}
		// If the package lookup fails, the result is "Version N/A".
		return "Version " + versionName;
	}

	public static double percentage (double count, double total) {
		// For example, 1 of 3 gives 33.333… and then 33.33 after HALF_UP rounding to two places; a
		// total of 0 gives NaN or infinity, and the BigDecimal constructor then throws
		// NumberFormatException.
		final BigDecimal bd = new BigDecimal((count / total) * 100);
		return bd.setScale(2, RoundingMode.HALF_UP).doubleValue();
	}

	public static int clampNonNegative (int i) {
		// For example, -3 gives 0, and 5 stays 5.
		return i < 0 ? 0 : i;
	}

	public static void startDetailsActivity (Context context, ItemObject item) {
		try {
			final Intent i = new Intent(context, ActivityDetails.class);
			// The item goes to the activity as the extra named "stock".
			i.putExtra("stock", item);
			context.startActivity(i);
		} catch (final Exception e) {
			Logger.logException(e);
		}

	}

	public static void openPlanEdit (Context context) {
		try {
			final Intent i = new Intent(context, ActivityPlanEdit.class);
			context.startActivity(i);
		} catch (final Exception e) {
			Logger.logException(e);
		}

	}
	public static void openPlanExclude (Context context) {
		try {
			final Intent i = new Intent(context, ActivityPlanExclude.class);
			context.startActivity(i);
		} catch (final Exception e) {
			Logger.logException(e);
		}

	}

	public static void startCounterService (Context context) {
		try {
			final Intent counterService = new Intent(context, CounterService.class);
			context.startService(counterService);
		} catch (final Exception e) {
			Logger.logException(e);
		}

	}
	public static void startMonitorService (Context context, String action) {
		try {
			final Intent i = new Intent(context, MonitorService.class);
			// The action string is how the started service can tell which request it received.
			i.setAction(action);
			context.startService(i);
		} catch (final Exception e) {
			Logger.logException(e);
		}

	}

	public static void rateApp (Context context) {
		// No catch here: if no app handles the market URL, startActivity throws
		// ActivityNotFoundException to the caller.
		context.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(context.getString(R.string.appirator_market_url))));

	}

	public static void sendFeedbackEmail (Context context) {
		final Intent email = new Intent(Intent.ACTION_SEND);
		// The message/rfc822 type asks the system for an email-capable app to handle the send.
		email.setType("message/rfc822");
		email.putExtra(Intent.EXTRA_EMAIL, new String[] { "developer@mail.example" });
		email.putExtra(Intent.EXTRA_SUBJECT, context.getString(R.string.app_name));
		email.putExtra(Intent.EXTRA_TEXT, "");
		context.startActivity(email);
	}

	public static void shareApp (Context context) {
		final Intent share = new Intent(Intent.ACTION_SEND);
		share.setType("text/plain");
		share.putExtra(Intent.EXTRA_SUBJECT, context.getString(R.string.app_name));
		share.putExtra(Intent.EXTRA_TEXT, context.getString(R.string.share_msg));
		context.startActivity(share);
	}

	public static boolean isNetworkConnected (Context context) {
		final ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
		final NetworkInfo activeNetwork = cm.getActiveNetworkInfo();
		// A null active network means there is no default network, so the result is false.
		return (activeNetwork != null && activeNetwork.isConnected());
	}

}
