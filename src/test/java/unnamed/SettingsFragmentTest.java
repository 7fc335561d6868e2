/*
 * Drives the settings page of a Robolectric-built MainActivity: after the drawer opens it, the
 * test clicks the count-delay, language, interstitial, debug and reset rows in turn. For each row
 * it checks the saved preference, the dialog shown, the activity started or the service intent
 * sent. All steps share one activity and the app's stores, so the reset at the end must undo the
 * delay of 15 set at the start and clear the count row added just before it.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Intent;
import android.database.Cursor;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import harsha.smx.MainActivity;
import harsha.smx.MonitorService;
import harsha.smx.R;
import harsha.smx.TestHost;
import harsha.smx.TestPages;
import harsha.smx.activity.DebugActivity;
import harsha.smx.db.DataProvider;
import harsha.smx.library.info_widgets.InfoCheckWidget;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;

/** The settings page, opened from the drawer, each row clicked as a user would. */
@RunWith(RobolectricTestRunner.class)
public class SettingsFragmentTest {

	/**
	 * The steps run in one order because later checks depend on earlier ones: the reset must bring
	 * back the delay of 15 that the first step stored.
	 */
	@Test
	public void settingsRowsResetDelayDebugLanguageAndInterstitial() {
		TestHost.registerStores();
		MainActivity a = Robolectric.buildActivity(MainActivity.class).setup().get();
		// Services the activity starts during setup are run, and pending work is idled, before
		// drawer entry 3 is clicked.
		TestHost.runStartedServices();
		TestPages.idle();
		TestPages.clickDrawer(a, 3);

		// Count delay: key in 15 on the number picker and press OK.
		a.findViewById(R.id.ivCountDelay).performClick();
		// The latest dialog is the number picker that the click just opened. Its keypad buttons
		// are found by their labels in its decor view, so pressing 1 and then 5 enters 15.
		AlertDialog picker = ShadowAlertDialog.getLatestAlertDialog();
		TestPages.find(picker.getWindow().getDecorView(), Button.class, "1").performClick();
		TestPages.find(picker.getWindow().getDecorView(), Button.class, "5").performClick();
		picker.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
		// OK stores the entered number as the count delay, and the row's subtitle is refreshed to
		// show that value.
		assertEquals(15, PlanPrefs.getCountDelay(a));
		assertEquals("15", subtitle(a.findViewById(R.id.ivCountDelay)));

		a.findViewById(R.id.ivLanguage).performClick();
		AlertDialog languages = ShadowAlertDialog.getLatestAlertDialog();
		assertEquals("Language", shadowOf(languages).getTitle().toString());
		// The dialog's list holds 5 entries.
		assertEquals(5, languages.getListView().getAdapter().getCount());
		languages.dismiss();

		InfoCheckWidget interstitial = (InfoCheckWidget) a.findViewById(R.id.ivShowInterstitial);
		interstitial.performClick();
		// A click on the row itself, not on its check box, leaves the box checked.
		assertTrue(interstitial.checkBox.isChecked());

		a.findViewById(R.id.ivDebug).performClick();
		// Robolectric records the started intent instead of launching the activity, so the test
		// reads the target class from that intent.
		assertEquals(DebugActivity.class.getName(),
				shadowOf(a).getNextStartedActivity().getComponent().getClassName());

		// Reset: nothing happens until the confirmation's OK.
		TestPages.addCount(2, "+15550002", 0L, 4);
		// The stored count row gives the reset something to clear in the data table.
		a.findViewById(R.id.ivReset).performClick();
		AlertDialog confirm = ShadowAlertDialog.getLatestAlertDialog();
		assertEquals("Reset counts", shadowOf(confirm).getTitle().toString());
		// No service has been started before OK, so opening the dialog alone changes nothing.
		assertNull(shadowOf(TestHost.app()).peekNextStartedService());
		confirm.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
		TestPages.idle();
		// peek, unlike next, leaves the intent in Robolectric's queue of started services.
		Intent reset = shadowOf(TestHost.app()).peekNextStartedService();
		assertEquals(MonitorService.class.getName(), reset.getComponent().getClassName());
		assertEquals("reset", reset.getAction());
		TestHost.runStartedServices();
		// Once the reset action has run, the delay is 1 rather than the 15 set above, and the data
		// table has no rows left.
		assertEquals(1, PlanPrefs.getCountDelay(a));
		Cursor c = a.getContentResolver().query(DataProvider.DATA_URI, null, null, null, null);
		assertFalse(c.moveToFirst());
		c.close();
	}

	/**
	 * Reads the text of the tvSubtitle child inside a settings row widget.
	 */
	private static String subtitle(View widget) {
		return ((TextView) widget.findViewById(R.id.tvSubtitle)).getText().toString();
	}
}
