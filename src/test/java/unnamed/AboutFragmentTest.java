/*
 * Drives MainActivity through its drawer to the about, help and credits pages and checks what each
 * button and row does. It reads the intents that the shadow activity records. The rate, mail and
 * share buttons each start one activity. getNextStartedActivity takes each intent off the queue in
 * order, so every check sees only the intent from the click just made.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import harsha.smx.MainActivity;
import harsha.smx.R;
import harsha.smx.TestHost;
import harsha.smx.TestPages;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The about, help and credits pages, opened from the drawer. */
@RunWith(RobolectricTestRunner.class)
public class AboutFragmentTest {

	@Test
	public void aboutRateMailShareThenHelpAndCredits() {
		TestHost.registerStores();
		MainActivity a = Robolectric.buildActivity(MainActivity.class).setup().get();
		TestHost.runStartedServices();
		TestPages.idle();
		// Drawer positions as used here: 6 opens about, 4 opens help and 5 opens credits.
		TestPages.clickDrawer(a, 6);
		assertEquals("Version 1.0", text(a.findViewById(R.id.tvVersion)));

		a.findViewById(R.id.btRate).performClick();
		Intent rate = shadowOf(a).getNextStartedActivity();
		assertEquals(Intent.ACTION_VIEW, rate.getAction());
		assertEquals("market://details?id=harsha.smx", rate.getDataString());

		a.findViewById(R.id.btEmail).performClick();
		Intent mail = shadowOf(a).getNextStartedActivity();
		assertEquals(Intent.ACTION_SEND, mail.getAction());
		assertEquals("message/rfc822", mail.getType());
		assertEquals("developer@mail.example", mail.getStringArrayExtra(Intent.EXTRA_EMAIL)[0]);

		a.findViewById(R.id.btShare).performClick();
		Intent share = shadowOf(a).getNextStartedActivity();
		assertEquals(Intent.ACTION_SEND, share.getAction());
		assertEquals(a.getString(R.string.share_msg), share.getStringExtra(Intent.EXTRA_TEXT));

		TestPages.clickDrawer(a, 4);
		assertEquals(a.getString(R.string.help_content), text(a.findViewById(R.id.tvHelpContent)));

		TestPages.clickDrawer(a, 5);
		// The credit is found by its visible text, but the click that opens its page is handled by
		// the row that holds it, hence the parent.
		View date4j = TestPages.find(a.findViewById(R.id.flContent), TextView.class, "date4j");
		((View) date4j.getParent()).performClick();
		assertEquals("http://www.date4j.net", shadowOf(a).getNextStartedActivity().getDataString());
	}

	/**
	 * Reads the shown text of a view that is known to be a TextView.
	 */
	private static String text(View v) {
		return ((TextView) v).getText().toString();
	}
}
