/*
 * Shows a report page whose data comes from a CalendarDataLoader built from a copy of the current
 * calendar and the current mode. A click switches the mode or moves the calendar by one month or
 * one year, then restarts loader 0. onCreateLoader hides the content while loading, and
 * onLoadFinished fills the title, the total row and the list from the returned Bundle.
 */
package unnamed;

import android.os.Bundle;
import android.support.v4.app.LoaderManager;
import android.support.v4.content.Loader;
import android.view.View;
import android.widget.Button;
import android.widget.ListView;
import android.widget.TextView;

import harsha.smx.R;
import harsha.smx.view.FixedItemView;
import harsha.smx.view.ItemObject;

import java.util.Calendar;

/**
 * Report page: mode 0 the days of a month, mode 1 the months of a year, with the period's total on
 * top and buttons for the previous and next period and the other mode.
 */
public final class ReportFragment extends BaseFragment implements LoaderManager.LoaderCallbacks, View.OnClickListener {

    /**
     * The period on show; only clicks move it, and the loader gets a clone, so a later click does
     * not change the calendar a running load holds.
     */
    private final Calendar calendar = Calendar.getInstance();
    /**
     * 0 for the days of a month, 1 for the months of a year; flipped with 1 - mode, so it stays 0
     * or 1.
     */
    private int mode = 0;
    TextView titleView;
    Button modeButton;
    FixedItemView totalView;
    ListView list;

    @Override
    public final void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        setContentLayout(R.layout.fragment_report);
        prepareContent();
        titleView = (TextView) contentView.findViewById(R.id.tvReportTitle);
        modeButton = (Button) contentView.findViewById(R.id.btReportMode);
        totalView = (FixedItemView) contentView.findViewById(R.id.fvTop);
        list = (ListView) contentView.findViewById(R.id.fragmentList);
        modeButton.setOnClickListener(this);
        contentView.findViewById(R.id.btPrevious).setOnClickListener(this);
        contentView.findViewById(R.id.btNext).setOnClickListener(this);
        // The views must be found first, because onCreateLoader sets modeButton's text; onClick
        // restarts this same id 0.
        getLoaderManager().initLoader(0, null, this);
        // send screen view hit
        sendScreenView("Fragment_Report");
    }

    @Override
    public final void onClick(View v) {
        // The month or the year moves, as the mode shows.
        int field = mode == 1 ? Calendar.YEAR : Calendar.MONTH;
        switch (v.getId()) {
            case R.id.btReportMode:
                // Flips 0 and 1 without moving the calendar, so May 2024 in month mode becomes the
                // year 2024.
                mode = 1 - mode;
                break;
            case R.id.btPrevious:
                calendar.add(field, -1);
                break;
            // Any other clicked view, here btNext, moves one period forward; Calendar.add clamps
            // the day, so 31 January plus one month gives the last day of February.
            default:
                calendar.add(field, 1);
                break;
        }
        getLoaderManager().restartLoader(0, null, this);
    }

    @Override
    public final Loader onCreateLoader(int id, Bundle args) {
        setContentShown(false);
        // The button names the mode it switches to.
        modeButton.setText(mode == 1 ? R.string.report_month : R.string.report_year);
        return new CalendarDataLoader(getActivity(), (Calendar) calendar.clone(), mode);
    }

    @Override
    public final void onLoadFinished(Loader loader, Object data) {
        Bundle bundle = (Bundle) data;
        setContentShown(true);
        // A null Bundle leaves the previous title, total and list in place and only shows the
        // content again.
        if (bundle != null) {
            titleView.setText(bundle.getString("title"));
            totalView.setItem((ItemObject) bundle.getParcelable("fixed"), false);
            list.setAdapter(new ItemListAdapter(getActivity(), bundle.getParcelableArrayList("stocks"), true));
        }
    }

    @Override
    public final void onLoaderReset(Loader loader) {
        // Drops the adapter so the list stops showing the reset loader's items.
        list.setAdapter(null);
    }
}
