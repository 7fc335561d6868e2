/*
 * Stores one app setting and one plan setting through SettingsProvider, sends the dialer's
 * secret-code broadcast to IntentReceiver, and follows the started intent into DebugActivity. The
 * device, app and plan texts must each start with their heading and show the stored values. The
 * email menu must wrap a send intent in a chooser whose body joins the three texts with divider
 * lines.
 */
package harsha.smx.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.net.Uri;
import android.widget.TextView;

import harsha.smx.R;
import harsha.smx.TestHost;
import harsha.smx.receiver.IntentReceiver;
import harsha.smx.settings.SettingsProvider;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The debug screen, opened by the dialer's secret code as a phone would. */
@RunWith(RobolectricTestRunner.class)
public class DebugActivityTest {

	@Test
	public void secretCodeOpensDebugWithItsTextsAndMenuMailsThem() {
		// Expected on screen as "Count delay (UI)\n7 minutes" and "SMS Limit\n42".
		SettingsProvider.putInt(TestHost.app(), SettingsProvider.appUri, "count_delay", 7);
		SettingsProvider.putInt(TestHost.app(), SettingsProvider.planUri, "sms_limit", 42);
		// Robolectric registers the manifest receiver without its data filter, so the dialer's
		// broadcast is handed to the receiver directly.
		new IntentReceiver().onReceive(TestHost.app(), new Intent("android.provider.Telephony.SECRET_CODE",
				Uri.parse("android_secret_code://7672")));
		// The receiver starts DebugActivity from the application context, so the intent is read
		// from the application's shadow.
		Intent open = shadowOf(TestHost.app()).getNextStartedActivity();
		assertEquals(DebugActivity.class.getName(), open.getComponent().getClassName());

		DebugActivity d = Robolectric.buildActivity(DebugActivity.class, open).setup().get();
		String phone = text(d, R.id.tvDebugPhone), app = text(d, R.id.tvDebugApp), plan = text(d, R.id.tvDebugPlan);
		// Each assert message is the whole text, so a failure shows what was on screen.
		assertTrue(phone, phone.startsWith("DEVICE INFO") && phone.contains("API Level\n35"));
		assertTrue(app, app.startsWith("APP SETTINGS") && app.contains("Count delay (UI)\n7 minutes"));
		assertTrue(plan, plan.startsWith("PLAN SETTINGS") && plan.contains("SMS Limit\n42"));

		shadowOf(d).clickMenuItem(R.id.mnEmail);
		Intent chooser = shadowOf(d).getNextStartedActivity();
		assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
		// The send intent travels inside the chooser as its EXTRA_INTENT.
		Intent mail = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
		assertEquals(Intent.ACTION_SEND, mail.getAction());
		assertEquals("feedback@mail.example", mail.getStringArrayExtra(Intent.EXTRA_EMAIL)[0]);
		// The body joins the three texts in screen order, separated by a dashed line with blank
		// lines around it.
		assertEquals(phone + "\n\n---------------\n\n" + app + "\n\n---------------\n\n" + plan,
				mail.getStringExtra(Intent.EXTRA_TEXT));
	}

	private static String text(DebugActivity d, int id) {
		return ((TextView) d.findViewById(id)).getText().toString();
	}
}
