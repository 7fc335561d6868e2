package harsha.smx.receiver;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;

import harsha.smx.MonitorService;
import harsha.smx.TestHost;
import harsha.smx.activity.DebugActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class IntentReceiverTest {

	private static void broadcast(Intent intent) {
		TestHost.app().sendBroadcast(intent);
		shadowOf(Looper.getMainLooper()).idle();
	}

	private static void assertMonitorStarted(String action) {
		Intent started = shadowOf(TestHost.app()).getNextStartedService();
		assertEquals(MonitorService.class.getName(), started.getComponent().getClassName());
		assertEquals(action, started.getAction());
	}

	/** A received SMS asks the monitor to count, the secret code opens debug, anything else starts the monitor. */
	@Test
	public void phoneBroadcastsStartTheirWork() {
		Application app = TestHost.app();
		broadcast(new Intent("android.provider.Telephony.SMS_RECEIVED"));
		assertMonitorStarted("count");

		// Robolectric keeps only the actions of manifest filters, so an intent with data is handed over directly.
		new IntentReceiver().onReceive(app, new Intent("android.provider.Telephony.SECRET_CODE", Uri.parse("android_secret_code://7672")));
		Intent debug = shadowOf(app).getNextStartedActivity();
		assertEquals(DebugActivity.class.getName(), debug.getComponent().getClassName());
		assertTrue((debug.getFlags() & Intent.FLAG_ACTIVITY_NEW_TASK) != 0);

		broadcast(new Intent(Intent.ACTION_BOOT_COMPLETED));
		assertMonitorStarted("start");
	}

	/** Another secret code opens nothing and starts nothing. */
	@Test
	public void otherSecretCodeDoesNothing() {
		Application app = TestHost.app();
		new IntentReceiver().onReceive(app, new Intent("android.provider.Telephony.SECRET_CODE", Uri.parse("android_secret_code://1234")));
		assertNull(shadowOf(app).getNextStartedActivity());
		assertNull(shadowOf(app).getNextStartedService());
	}
}
