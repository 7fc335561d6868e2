/*
 * Writes typed values through SettingsProvider's static helpers into the app store and the plan
 * store, then reads them back through the same helpers. It checks that the two stores stay apart
 * and that clearing one leaves the other alone. A second test sends raw queries to the provider's
 * content URIs and expects the provider to reject parts it does not know.
 */
package harsha.smx.settings;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.fail;

import android.content.Context;
import android.net.Uri;

import harsha.smx.TestHost;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class SettingsProviderTest {

	/** Typed values kept per store through the ContentResolver, defaults when absent, clearing one store. */
	@Test
	public void typedValuesInTwoStores() {
		Context c = TestHost.app();
		Uri app = SettingsProvider.appUri, plan = SettingsProvider.planUri;
		assertEquals(1, SettingsProvider.getInt(c, app, "count_delay", 1));
		SettingsProvider.putInt(c, app, "count_delay", 5);
		// 5000000000 is above the int range, so reading it back unchanged shows that longs keep
		// all their bits.
		SettingsProvider.putLong(c, app, "hold_update", 5000000000L);
		SettingsProvider.putBoolean(c, plan, "sms_unlimited", false);
		SettingsProvider.putInt(c, plan, "sms_limit", 20);

		assertEquals(5, SettingsProvider.getInt(c, app, "count_delay", 1));
		assertEquals(5000000000L, SettingsProvider.getLong(c, app, "hold_update", 0));
		assertEquals(false, SettingsProvider.getBoolean(c, plan, "sms_unlimited", true));
		// Only the plan store was written, so the same key in the app store still yields the
		// caller's default.
		assertEquals(true, SettingsProvider.getBoolean(c, app, "sms_unlimited", true));
		assertEquals(0, SettingsProvider.getInt(c, app, "sms_limit", 0));

		// Clearing the app store brings its keys back to the caller's defaults, while the plan
		// store's limit of 20 survives.
		SettingsProvider.clearSettings(c, app);
		assertEquals(1, SettingsProvider.getInt(c, app, "count_delay", 1));
		assertEquals(7L, SettingsProvider.getLong(c, app, "hold_update", 7));
		assertEquals(20, SettingsProvider.getInt(c, plan, "sms_limit", 0));
	}

	/** An unknown store or type is refused. */
	@Test
	public void unknownStoreOrTypeIsRefused() {
		// The first path segment names the store and the second the type, and each path gets one
		// of them wrong.
		for (String path : new String[] { "other/int/k/1", "app/double/k/1" }) {
			try {
				TestHost.app().getContentResolver().query(Uri.parse("content://harsha.smx.settings/" + path), null, null, null, null);
				// This is reached only if the query returns instead of throwing.
				fail(path);
			} catch (IllegalArgumentException expected) {
			}
		}
	}
}
