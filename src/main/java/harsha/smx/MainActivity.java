/*
 * Main screen: it sets up the navigation drawer, the banner ad, the tracker and crash reporting,
 * and on creation decides whether to show the rate-the-app dialog. While started, it listens for
 * the counter service's three status broadcasts and starts the service once per activity instance.
 * The menu key toggles the drawer, and the refresh item starts another count.
 */
package harsha.smx;

import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.content.pm.PackageInfo;
import android.content.res.Configuration;
import android.os.Bundle;
import android.support.v7.app.ActionBar;
import android.view.KeyEvent;
import android.view.Menu;
import android.view.MenuItem;
import android.widget.ListView;

import com.crashlytics.android.Crashlytics;

import harsha.smx.view.SMXDrawer;

import unnamed.AnalyticsManager;
import unnamed.BannerAdController;
import unnamed.BaseActivity;
import unnamed.MainActivityReceiver;
import unnamed.PlanPrefs;
import unnamed.PromptConfigIds;
import unnamed.RateDialogHelper;
import unnamed.SmsUtils;
import unnamed.TestModeIds;

public class MainActivity extends BaseActivity {
	/**
	 * Static accessor for the given activity's private drawer field.
	 */
	public static SMXDrawer getDrawer(MainActivity activity){
			return activity.drawer;
		}
	private ActionBar actionBar;
	private SMXDrawer drawer;
	private MainActivityReceiver counterReceiver;
	/**
	 * Set on the first onStart so that the counter service starts automatically only once per
	 * activity instance, not on every return to the screen.
	 */
	boolean dataRefreshed = false;

	@Override
	public void onCreate(Bundle savedInstanceState) {

		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_main);
		PlanPrefs.initFirstRunDate(this);
		Crashlytics.start(this);
		actionBar = getSupportActionBar();
		drawer = (SMXDrawer) findViewById(R.id.drawer_layout);
		drawer.setupDrawer((ListView) findViewById(R.id.lvDrawer));
		// bannerAdController is declared further down; it is created here so that onStart can load
		// its ad.
		bannerAdController = new BannerAdController(this);
		((SMSCounterApp) getApplication()).getTracker();
		
		// Rate Dialog
		
				boolean test_mode = getResources().getBoolean(TestModeIds.appirator_test_mode);
				final SharedPreferences prefs = getSharedPreferences(getPackageName()+".appirater", MODE_PRIVATE);
				
				// Outside test mode, a stored dontshow or rateclicked flag ends onCreate here,
				// before any launch bookkeeping.
				if (!test_mode && (prefs.getBoolean("dontshow", false) || prefs.getBoolean("rateclicked", false))) {
					return ;
				}

				final SharedPreferences.Editor editor = prefs.edit();
				// Test mode shows the dialog on every creation and skips the launch counting
				// below.
				if (test_mode) {
					RateDialogHelper.showRateDialog(this, editor);
				} else {
					long launch_count = prefs.getLong("launch_count", 0);
					long date_firstLaunch = prefs.getLong("date_firstlaunch", 0);
					long date_reminder_pressed = prefs.getLong("date_reminder_pressed", 0);
					try {
						PackageInfo packageInfo = getPackageManager().getPackageInfo(getPackageName(), 0);
						int version_code = packageInfo.versionCode;
						// A new version code resets the launch count so the launch threshold
						// starts over, while the first-launch date is kept. If the package info
						// cannot be read, the stored version code is left as it was.
						if(prefs.getInt("versioncode", 0)!=version_code)
						{
							launch_count = 0;
						}
						editor.putInt("versioncode", version_code);
					} catch (Exception e) {
					}
					// Increment launch counter
					launch_count++;
					editor.putLong("launch_count", launch_count);
					if (date_firstLaunch == 0) {
						date_firstLaunch = System.currentTimeMillis();
						editor.putLong("date_firstlaunch", date_firstLaunch);
					}

					// Wait at least n days before opening
					if (launch_count >= getResources().getInteger(PromptConfigIds.appirator_launches_until_prompt)) {
						long days_till_prompt = getResources().getInteger(PromptConfigIds.appirator_days_until_prompt) * 24 * 60 * 60 * 1000L;
						if (System.currentTimeMillis() >= date_firstLaunch + days_till_prompt) {
							if (date_reminder_pressed == 0) {
								// Not pressed 'remind me later'
								RateDialogHelper.showRateDialog(this, editor);
							} else {
								// 'Remind me later' pressed
								long days_before_reminding = getResources().getInteger(PromptConfigIds.appirator_days_before_reminding) * 24 * 60 * 60 * 1000L;
								if (System.currentTimeMillis() >= date_reminder_pressed + days_before_reminding) {
									RateDialogHelper.showRateDialog(this, editor);
								}
							}
						}
					}
					// Commits the counter, first-launch date and version code on every non-test
					// launch, whether or not the dialog was shown.
					editor.commit();
				}
		
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		boolean handled = false;
		// The hardware menu key opens or closes the drawer instead of the options menu and is
		// reported as handled.
		if (keyCode == KeyEvent.KEYCODE_MENU) {
			handled = true;
			drawer.toggleDrawer();
		} else {
			handled = super.onKeyDown(keyCode, event);
		}
		return handled;
	}

	@Override
	public boolean onPrepareOptionsMenu(Menu menu) {
		return super.onPrepareOptionsMenu(menu);
	}

	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		getMenuInflater().inflate(R.menu.menu_main, menu);
		return super.onCreateOptionsMenu(menu);
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		// While the drawer content is unlocked, the drawer toggle gets the first chance to consume
		// the item.
		if (!SMXDrawer.isContentLocked()) {
			if (SMXDrawer.getActionBarToggle().onOptionsItemSelected(
					item)) {
				return true;
			}
		}
		switch (item.getItemId()) {
		case R.id.mnRefresh:
			// Refresh starts another counter run even when dataRefreshed is already set.
			SmsUtils.startCounterService(this);
			break;
		}
		return super.onOptionsItemSelected(item);
	}

	@Override
	protected void onStart() {
		super.onStart();
		// A new receiver is registered on each start and unregistered in onStop, so service
		// broadcasts reach the activity only between those calls.
		counterReceiver = new MainActivityReceiver(this);
		IntentFilter filter = new IntentFilter();
		filter.addAction("smsc:complete");
		filter.addAction("smsc:progress");
		filter.addAction("smsc:unsupported");
		registerReceiver(counterReceiver, filter);
		if (!dataRefreshed) {
			SmsUtils.startCounterService(this);
			dataRefreshed = true;
		}
		AnalyticsManager.getInstance(this).reportActivityStart(this);
		bannerAdController.loadAd();
	}

	@Override
	protected void onStop() {
		super.onStop();
		unregisterReceiver(counterReceiver);
		counterReceiver = null;
		AnalyticsManager.getInstance(this).reportActivityStop();
	}
	private BannerAdController bannerAdController;
	@Override
	protected void onDestroy() {
		super.onDestroy();
	}
	
	@Override
	protected void onPostCreate(Bundle savedInstanceState) {
		// sync the toggle state after onRestoreInstanceState has occurred.
		super.onPostCreate(savedInstanceState);
		SMXDrawer.getActionBarToggle().syncState();
	}

	@Override
	public void onConfigurationChanged(Configuration newConfig) {
		super.onConfigurationChanged(newConfig);
		// Keeps the drawer toggle in step with configuration changes such as rotation.
		SMXDrawer.getActionBarToggle().onConfigurationChanged(
				newConfig);
	}
}
