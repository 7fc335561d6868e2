package harsha.smx;

import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.ContentValues;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.provider.ContactsContract;

import java.util.concurrent.Callable;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import unnamed.ContactsStoreProvider;
import unnamed.SmsStoreProvider;

/**
 * Plays the phone's part for the start and the tests: the SMS and contacts stores, the services
 * the app starts, and the main looper while a loader works.
 */
public final class TestHost {
	private TestHost() {
	}

	public static Application app() {
		return RuntimeEnvironment.getApplication();
	}

	/** Registers the stand-in SMS store (authority sms) and contacts store. */
	public static void registerStores() {
		Robolectric.setupContentProvider(SmsStoreProvider.class, "sms");
		Robolectric.setupContentProvider(ContactsStoreProvider.class, "com.android.contacts");
	}

	public static void addSms(int type, String address, long date, String body) {
		ContentValues cv = new ContentValues();
		cv.put("type", type);
		cv.put("address", address);
		cv.put("date", date);
		cv.put("body", body);
		app().getContentResolver().insert(Uri.parse("content://sms"), cv);
	}

	public static void addContact(String name, String number) {
		ContentValues cv = new ContentValues();
		cv.put(ContactsContract.Contacts.DISPLAY_NAME, name);
		cv.put(ContactsContract.CommonDataKinds.Phone.NUMBER, number);
		app().getContentResolver().insert(ContactsContract.CommonDataKinds.Phone.CONTENT_URI, cv);
	}

	/** Runs each CounterService or MonitorService intent the app has started, as the phone would. */
	public static void runStartedServices() {
		Intent intent;
		while ((intent = shadowOf(app()).getNextStartedService()) != null) {
			String name = intent.getComponent().getClassName();
			if (name.equals(CounterService.class.getName())) {
				Robolectric.buildIntentService(CounterService.class, intent).create().get().onHandleIntent(intent);
			} else if (name.equals(MonitorService.class.getName())) {
				Robolectric.buildService(MonitorService.class, intent).create().startCommand(0, 1);
			}
		}
	}

	/** Runs started services and idles the main looper until done says so (at most about 5 s). */
	public static boolean idleUntil(Callable<Boolean> done) throws Exception {
		for (int i = 0; i < 250; i++) {
			runStartedServices();
			shadowOf(Looper.getMainLooper()).idle();
			if (done.call()) {
				return true;
			}
			Thread.sleep(20);
		}
		return false;
	}
}
