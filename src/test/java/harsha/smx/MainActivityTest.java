/*
 * Drives MainActivity under Robolectric through start-up, the drawer, the lock when the store
 * cannot be read, page switching and the rate prompt. Tests build the activity, run the count
 * service it started or idle the looper, then read titles, visible texts, list cells, started
 * intents and the rate preferences. The rate tests share one preferences file: ratePrefs rewrites
 * it before each case, and openAndGetPrompt counts a prompt only if a fresh activity shows a new
 * dialog.
 */
package harsha.smx;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Looper;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import harsha.smx.view.SMXDrawer;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;

import unnamed.PlanPrefs;

/** The main screen: start, drawer, counting pages and the rate prompt. */
@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {
	/**
	 * Milliseconds in a minute and in a day, for setting times relative to now.
	 */
	private static final long MIN = 60 * 1000L, DAY = 24 * 60 * MIN;

	@Test
	public void startShowsOverviewMenuKeyTogglesDrawerRefreshCounts() throws Exception {
		TestHost.registerStores();
		long now = System.currentTimeMillis();
		PlanPrefs.setUpdateDate(TestHost.app(), 1, now - DAY);
		// One received message after the last received count, so the total's inbox cell reaches 1.
		TestHost.addSms(1, "+15550001", now - 10 * MIN, "hello");

		final MainActivity a = Robolectric.buildActivity(MainActivity.class).setup().get();
		assertEquals("Overview", a.getSupportActionBar().getTitle());
		// The overview's last row is the total; the received message shows once counted.
		assertTrue(TestHost.idleUntil(() -> "1".equals(cell(a, 4, R.id.tvIn))));
		assertEquals("Total", cell(a, 4, R.id.tvTitle));

		SMXDrawer drawer = (SMXDrawer) a.findViewById(R.id.drawer_layout);
		View list = a.findViewById(R.id.lvDrawer);
		// The menu key opens the closed drawer, and the title becomes the app name while it is
		// open.
		assertTrue(a.onKeyDown(KeyEvent.KEYCODE_MENU, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_MENU)));
		// The drawer slides over frames, so it is only open once settled.
		settle(drawer);
		assertTrue(drawer.isDrawerOpen(list));
		assertEquals("SMS Counter", a.getSupportActionBar().getTitle());
		a.onKeyDown(KeyEvent.KEYCODE_MENU, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_MENU));
		settle(drawer);
		assertFalse(drawer.isDrawerOpen(list));
		assertEquals("Overview", a.getSupportActionBar().getTitle());

		// Refresh starts CounterService instead of counting itself, so the check is on the next
		// started service's class.
		shadowOf(a).clickMenuItem(R.id.mnRefresh);
		Intent started = shadowOf(TestHost.app()).getNextStartedService();
		assertEquals(CounterService.class.getName(), started.getComponent().getClassName());
	}

	@Test
	public void unreadableStoreShowsUnsupportedThenProgressThenThePageThatWasOpen() {
		// No SMS store is registered, so the count started by onStart cannot read it.
		MainActivity a = Robolectric.buildActivity(MainActivity.class).setup().get();
		SMXDrawer drawer = (SMXDrawer) a.findViewById(R.id.drawer_layout);
		// Help is opened before the count runs, so the test can check that the same page comes
		// back after the lock.
		TestPages.clickDrawer(a, 4);
		assertEquals("Help", a.getSupportActionBar().getTitle());

		// No store was registered, so running the count brings up the unsupported message, locks
		// the drawer and shows the app name as title.
		TestHost.runStartedServices();
		TestPages.idle();
		assertTrue(texts(a).contains(a.getString(R.string.unsupported_msg)));
		assertTrue(SMXDrawer.isContentLocked());
		assertEquals("SMS Counter", a.getSupportActionBar().getTitle());
		// While locked, the menu key leaves the drawer shut.
		a.onKeyDown(KeyEvent.KEYCODE_MENU, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_MENU));
		settle(drawer);
		assertFalse(drawer.isDrawerOpen(a.findViewById(R.id.lvDrawer)));

		// A progress broadcast swaps in the progress message while the drawer stays locked.
		a.sendBroadcast(new Intent("smsc:progress"));
		TestPages.idle();
		assertTrue(texts(a).contains(a.getString(R.string.progress_msg)));

		// Complete unlocks the drawer and restores the Help page and its title.
		a.sendBroadcast(new Intent("smsc:complete"));
		TestPages.idle();
		assertFalse(SMXDrawer.isContentLocked());
		assertEquals("Help", a.getSupportActionBar().getTitle());
		assertTrue(texts(a).contains(a.getString(R.string.help_content)));
	}

	@Test
	public void drawerRowsOpenTheSevenPagesWithTheirTitles() {
		TestHost.registerStores();
		MainActivity a = Robolectric.buildActivity(MainActivity.class).setup().get();
		TestHost.runStartedServices();
		TestPages.idle();
		String[] titles = { "Overview", "Report", "Plan", "Settings", "Help", "Credits", "About" };
		String[] pages = { "OverviewFragment", "ReportFragment", "PlanFragment", "SettingsFragment",
				"HelpFragment", "CreditsFragment", "AboutFragment" };
		ListView list = (ListView) a.findViewById(R.id.lvDrawer);
		// Walking back from About means every click, Overview last, switches from a different
		// page.
		for (int i = titles.length - 1; i >= 0; i--) {
			View row = list.getAdapter().getView(i, null, list);
			assertEquals(titles[i], ((TextView) row.findViewById(R.id.text)).getText().toString());
			TestPages.clickDrawer(a, i);
			assertEquals(titles[i], a.getSupportActionBar().getTitle());
			assertEquals(pages[i], a.getSupportFragmentManager().findFragmentById(R.id.flContent)
					.getClass().getSimpleName());
		}
	}

	@Test
	public void ratePromptButtonsStoreTheirAnswers() {
		// 9 earlier launches, the first 4 days ago and no Later: this launch is the 10th and
		// prompts.
		SharedPreferences prefs = ratePrefs(9, 4 * DAY, 0);
		AlertDialog d = openAndGetPrompt();
		assertNotNull(d);
		assertEquals(10, prefs.getLong("launch_count", 0));
		click(d, AlertDialog.BUTTON_NEUTRAL);
		// Later stored the press time just now.
		assertTrue(System.currentTimeMillis() - prefs.getLong("date_reminder_pressed", 0) < MIN);

		// Moves the Later press 3 days back so the next start prompts again.
		prefs.edit().putLong("date_reminder_pressed", System.currentTimeMillis() - 3 * DAY).commit();
		// Kept in a variable so the store intent started by Rate can be read from this activity.
		MainActivity a = Robolectric.buildActivity(MainActivity.class).create().get();
		click(ShadowAlertDialog.getLatestAlertDialog(), AlertDialog.BUTTON_POSITIVE);
		assertTrue(prefs.getBoolean("rateclicked", false));
		// Rate opens the store page for the app's package.
		assertEquals("market://details?id=harsha.smx", shadowOf(a).getNextStartedActivity().getDataString());
		// Once rateclicked is set, no later launch prompts.
		assertNull(openAndGetPrompt());

		// Clears the rate answer so a prompting launch is available to test No thanks.
		prefs.edit().putBoolean("rateclicked", false).commit();
		click(openAndGetPrompt(), AlertDialog.BUTTON_NEGATIVE);
		assertTrue(prefs.getBoolean("dontshow", false));
		assertNull(openAndGetPrompt());
	}

	@Test
	public void ratePromptWaitsForLaunchesDaysAndReminder() throws Exception {
		ratePrefs(8, 4 * DAY, 0);
		assertNull(openAndGetPrompt()); // 9th launch
		ratePrefs(9, 2 * DAY, 0);
		assertNull(openAndGetPrompt()); // 2 days since the first launch
		ratePrefs(9, 4 * DAY, 1 * DAY);
		assertNull(openAndGetPrompt()); // "Later" 1 day ago
		// The same counts with Later pressed 3 days ago do prompt, while 1 day ago did not.
		ratePrefs(9, 4 * DAY, 3 * DAY);
		assertNotNull(openAndGetPrompt());
		// A new version code starts the launch count again.
		SharedPreferences prefs = ratePrefs(9, 4 * DAY, 0);
		// A stored version code that differs from the installed one restarts the count, so this
		// launch is number 1 and does not prompt.
		prefs.edit().putInt("versioncode", versionCode() + 1).commit();
		assertNull(openAndGetPrompt());
		assertEquals(1, prefs.getLong("launch_count", 0));
	}

	/** Appirater prefs as an earlier launch left them; ages are how long ago, 0 for never. */
	private static SharedPreferences ratePrefs(long launches, long firstLaunchAge, long reminderAge) {
		// Mode 0 is Context.MODE_PRIVATE; this file holds the prompt's launch count, dates and
		// answers.
		SharedPreferences prefs = TestHost.app().getSharedPreferences("harsha.smx.appirater", 0);
		long now = System.currentTimeMillis();
		// clear() first so no key from an earlier case, such as rateclicked or dontshow, carries
		// over.
		prefs.edit().clear().putLong("launch_count", launches).putInt("versioncode", versionCode())
				.putLong("date_firstlaunch", now - firstLaunchAge)
				.putLong("date_reminder_pressed", reminderAge == 0 ? 0 : now - reminderAge).commit();
		return prefs;
	}

	private static int versionCode() {
		try {
			// Read from the package manager so the tests follow the version the build has.
			return TestHost.app().getPackageManager().getPackageInfo("harsha.smx", 0).versionCode;
		} catch (Exception e) {
			// Turns the checked lookup failure into a test failure.
			throw new AssertionError(e);
		}
	}

	/** Creates the main screen and returns the rate prompt it shows, or null. */
	private static AlertDialog openAndGetPrompt() {
		// Remembered so a dialog left from an earlier call is not taken for a new prompt.
		AlertDialog before = ShadowAlertDialog.getLatestAlertDialog();
		// create() only: the prompt already shows once the activity is created.
		Robolectric.buildActivity(MainActivity.class).create();
		AlertDialog d = ShadowAlertDialog.getLatestAlertDialog();
		// A dialog that is not showing, e.g. one already answered, does not count as a prompt.
		if (d == null || d == before || !d.isShowing()) {
			return null;
		}
		assertEquals("Rate this app", shadowOf(d).getTitle().toString());
		return d;
	}

	private static void click(AlertDialog d, int button) {
		d.getButton(button).performClick();
		// Idling lets the dismissal and the work queued by the click finish before the asserts.
		TestPages.idle();
	}

	/** Lets the drawer slide as drawing would. */
	static void settle(SMXDrawer drawer) {
		// 60 frames of 16 ms, about one second, with computeScroll on each to move the drawer's
		// scroll along.
		for (int i = 0; i < 60; i++) {
			shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(16));
			drawer.computeScroll();
		}
	}

	private static String cell(MainActivity a, int row, int id) {
		ListView list = (ListView) a.findViewById(R.id.fragmentList);
		// Null until the page's list has data, which is what idleUntil polls for.
		if (list == null || list.getAdapter() == null) {
			return null;
		}
		return ((TextView) list.getAdapter().getView(row, null, list).findViewById(id)).getText().toString();
	}

	/** All texts shown in the page area. */
	static String texts(MainActivity a) {
		StringBuilder sb = new StringBuilder();
		collect(a.findViewById(R.id.flContent), sb);
		return sb.toString();
	}

	private static void collect(View v, StringBuilder sb) {
		// A hidden view is skipped with all its children, so only text the user can see is
		// collected.
		if (v.getVisibility() != View.VISIBLE) {
			return;
		}
		if (v instanceof TextView) {
			sb.append(((TextView) v).getText()).append('\n');
		}
		// The loop condition also guards the cast: a view that is not a group has no children to
		// visit.
		for (int i = 0; v instanceof ViewGroup && i < ((ViewGroup) v).getChildCount(); i++) {
			collect(((ViewGroup) v).getChildAt(i), sb);
		}
	}
}
