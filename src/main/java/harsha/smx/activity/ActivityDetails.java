/*
 * Shows a detail list for the item passed in the "stock" extra, loading its rows through a loader
 * and sorting them by the field and direction chosen in two spinners. The content stays hidden
 * until a load result arrives, and the header view then shows the passed item. The static setters
 * only store the chosen sort values and do not re-sort, so refreshList must run before a change
 * becomes visible.
 */
package harsha.smx.activity;

import android.os.Bundle;
import android.support.v4.app.LoaderManager.LoaderCallbacks;
import android.support.v4.content.Loader;
import android.support.v4.app.NavUtils;
import android.support.v7.app.ActionBar;
import android.view.MenuItem;
import android.widget.ListView;
import android.widget.Spinner;

import harsha.smx.R;
import harsha.smx.SMSCounterApp;
import harsha.smx.view.FixedItemView;
import harsha.smx.view.ItemObject;

import java.util.ArrayList;
import java.util.Collections;

import unnamed.SortFieldSelectionListener;
import unnamed.SortDirectionSelectionListener;
import unnamed.AnalyticsManager;
import unnamed.BaseInfoActivity;
import unnamed.BannerAdController;
import unnamed.ItemComparator;
import unnamed.ItemListAdapter;
import unnamed.ItemObjectLoader;

public class ActivityDetails extends BaseInfoActivity 
						implements LoaderCallbacks {

	Spinner sortBySpinner;
	Spinner sortDirSpinner;
	/**
	 * Sort index and direction passed to ItemComparator; both start at 0.
	 */
	private int sortField = 0;
	private int sortDirection = 0;
	private ListView fragmentList;
	private FixedItemView topView;
	BannerAdController bannerAdController; 
	/**
	 * Copy of the last loaded rows, or null when the load was empty or its first entry was null.
	 */
	private ArrayList items = null;
	private ItemObject item;
	
	@Override
    protected void onCreate(Bundle savedInstanceState) 
    {
        super.onCreate(savedInstanceState);
		final ActionBar ab = getSupportActionBar();
		ab.setDisplayShowTitleEnabled(true);
		ab.setDisplayHomeAsUpEnabled(true);
        ab.setDisplayShowHomeEnabled(true);
        // The list stays hidden until onLoadFinished calls setContentShown(true).
        setContentShown(false);

		bannerAdController = new BannerAdController(this);
    	
        item = getIntent().getParcelableExtra("stock");
        fragmentList = (ListView) findViewById(R.id.fragmentList);
        topView = (FixedItemView) findViewById(R.id.fvTop);
        sortBySpinner = (Spinner) findViewById(R.id.spSortBy);
        sortDirSpinner = (Spinner) findViewById(R.id.spSortDir);
        
        sortBySpinner.setOnItemSelectedListener(new SortFieldSelectionListener(this)); 
        sortDirSpinner.setOnItemSelectedListener(new SortDirectionSelectionListener(this));
        
		((SMSCounterApp) getApplication()).getTracker();
    }
    
    @Override
	public boolean onOptionsItemSelected(final MenuItem item) {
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
	protected void onDestroy() 
	{
		super.onDestroy();
	}
	
	@Override
	protected void onStop()
	{
		super.onStop();
		AnalyticsManager.getInstance(this).reportActivityStop();
	}
	
	@Override
	public void onResume() 
	{
		// forceLoad makes the loader run again on every resume, not only the first time, so the
		// rows are refreshed each time the screen comes back.
		getSupportLoaderManager().initLoader(0, null, this).forceLoad();
		super.onResume();
	}
	
	@Override
	public Loader onCreateLoader(int id, Bundle args) {
		// Only loader id 0 is used, so id and args are ignored.
		return new ItemObjectLoader(this, this.item);
	}

	@Override
	public void onLoadFinished(Loader loader, Object data) {
		ArrayList list = (ArrayList) data;
		// A null first entry counts as no data, the same as an empty list.
		if (list != null && list.size() > 0 && list.get(0) != null) {
			// Copied, so sorting does not reorder the loader's own list.
			this.items = new ArrayList(list);
			refreshList();
		}
		else {
			this.items = null;
		}
		// The content is shown on both outcomes; an empty result leaves any previous adapter in
		// place.
		setContentShown(true);
	}

	@Override
	public void onLoaderReset(Loader loader) {
		this.items = null;
	}
	
	public final void refreshList() {
		if (this.items != null && this.items.size() > 0 && this.items.get(0) != null) {
			// Sorts in place on each call, so calling again after a setter change re-sorts the
			// same rows.
			Collections.sort(this.items, new ItemComparator(this.sortField, this.sortDirection));
			ItemListAdapter adapter = new ItemListAdapter(this, this.items, false);
			this.fragmentList.setAdapter(adapter);
			this.topView.setItem(this.item, true);
		}
	}
	
	public static int setSortField(ActivityDetails ad, int sortField) {
		// Only stores the value; the list keeps its order until refreshList runs.
		ad.sortField = sortField;
		return sortField;
	}
	
	public static int setSortDirection(ActivityDetails ad, int sortDirection) {
		ad.sortDirection = sortDirection;
		return sortDirection;
	}
}
