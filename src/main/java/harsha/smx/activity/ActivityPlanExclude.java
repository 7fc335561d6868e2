/*
 * Lists the numbers stored under EXCLUSION_URI with their contact names, sorted by
 * ExcludedNameComparator, and lets the user add more up to a cap of 50. Each reloadList call reads
 * the table afresh and rebuilds the adapter, so an insert or delete shows only after it runs. A
 * contact pick that returns with request code 1001 looks up the picked phone row, stores its
 * resolved number and reloads the list.
 */
package harsha.smx.activity;

import android.content.ContentValues;
import android.content.Intent;
import android.database.Cursor;
import android.os.Bundle;
import android.provider.ContactsContract;
import android.support.v4.app.NavUtils;
import android.support.v7.app.ActionBar;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.ListView;

import harsha.smx.R;
import harsha.smx.SMSCounterApp;
import harsha.smx.db.DataProvider;

import java.util.ArrayList;
import java.util.Collections;

import unnamed.AnalyticsManager;
import unnamed.BaseActivity;
import unnamed.BannerAdController;
import unnamed.ExcludeDeleteClickListener;
import unnamed.ExcludedNumber;
import unnamed.ExcludeListAdapter;
import unnamed.ExcludeAddClickListener;
import unnamed.InterstitialAdController;
import unnamed.ExcludedNameComparator;
import unnamed.SmsStats;
import unnamed.SmsUtils;

public class ActivityPlanExclude extends BaseActivity  {

	ListView excludeList;
	Button addButton;
	/**
	 * Made once in the constructor and shared by every adapter that reloadList builds.
	 */
	View.OnClickListener deleteListener;
	ExcludeListAdapter adapter;
	ActionBar actionBar;
	InterstitialAdController interstitialAdController;
	BannerAdController bannerAdController;

	public ActivityPlanExclude() {
		super();
		deleteListener = new ExcludeDeleteClickListener(this);
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.exclude_activity);
		actionBar = getSupportActionBar();
		actionBar.setDisplayHomeAsUpEnabled(true);
		actionBar.setDisplayShowHomeEnabled(true);
		actionBar.setHomeButtonEnabled(true);

		excludeList = (ListView) findViewById(R.id.lvExclude);
		addButton = (Button) findViewById(R.id.btExcludeAdd);

		// Must run after both views are found, since it fills the list and enables or disables the
		// add button.
		reloadList();

		// The add button uses ExcludeAddClickListener, while the rows use
		// ExcludeDeleteClickListener.
		addButton.setOnClickListener(new ExcludeAddClickListener(this));

		bannerAdController = new BannerAdController(this);
		interstitialAdController = new InterstitialAdController(this);

		((SMSCounterApp) getApplication()).getTracker();
	}


	public final void reloadList() {
		this.excludeList.setAdapter(null);
		// Columns are requested as id then number, matching getInt(0) and getString(1) below.
		Cursor c = getContentResolver().query(DataProvider.EXCLUSION_URI, new String[]{"id","number"}, null, null, null);

		ArrayList items = new ArrayList();
		if (c.getCount() > 0) {
			while (c.moveToNext()) {
				int id = c.getInt(0);
				String number = c.getString(1);
				// One contact lookup per row, so loading takes longer as the list grows.
				String name = SmsStats.getContactName(this, number);
				items.add(new ExcludedNumber(id, name, number));
			}
		}
		c.close();
		Collections.sort(items, new ExcludedNameComparator());

		adapter = new ExcludeListAdapter(this, items, deleteListener);
		excludeList.setAdapter(adapter);
		// Adding stays possible only while fewer than 50 entries exist; at 50 the button is
		// disabled.
		addButton.setEnabled(adapter.getCount()<50);
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		// Other request codes are ignored.
		switch(requestCode) {
			case 1001:
				// A cancelled pick returns another result code and changes nothing.
				if (resultCode == this.RESULT_OK) {
					// The last segment of the returned URI is matched against Phone._ID, so the
					// result must identify a phone data row.
					String id = data.getData().getLastPathSegment();
					Cursor phones = getContentResolver().query(ContactsContract.CommonDataKinds.Phone.CONTENT_URI, null,ContactsContract.CommonDataKinds.Phone._ID + "=?", new String[]{id}, null);
					int pIdx = phones.getColumnIndex(ContactsContract.CommonDataKinds.Phone.NUMBER);
					// When no phone row matches, nothing is inserted and the list is not reloaded.
					if (phones.moveToFirst()) {
						String num = phones.getString(pIdx);
						// The stored value is what resolveContactNumber returns for the raw
						// number, not the raw number itself.
						String resolved = SmsUtils.resolveContactNumber(this, num);
						ContentValues values = new ContentValues();
						values.put("number", resolved);
						getContentResolver().insert(DataProvider.EXCLUSION_URI, values);
						reloadList();
					}
					phones.close();
				}
				break;
		}
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		switch (item.getItemId()) {
			case android.R.id.home: {
				NavUtils.navigateUpFromSameTask(this);
				finish();
			}
			default:
				break;
		}
		return super.onOptionsItemSelected(item);
	}

	@Override
	protected void onStart() {
		super.onStart();
		AnalyticsManager.getInstance(this).reportActivityStart(this);
		bannerAdController.loadAd();
	}

	@Override
	protected void onStop()
	{
		super.onStop();
		AnalyticsManager.getInstance(this).reportActivityStop();
	}


	@Override
	protected void onPause()
	{
		super.onPause();
	}

	@Override
	protected void onResume()
	{
		super.onResume();
	}

	@Override
	protected void onDestroy()
	{
		super.onDestroy();

	}
}
