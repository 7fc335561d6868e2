package unnamed;

import android.view.View;
import android.widget.AdapterView;

import harsha.smx.activity.ActivityDetails;

/**
 * On ActivityDetails' spSortDir spinner: stores the picked position with setSortDirection and sorts the list again.
 */
public final class SortDirectionSelectionListener implements AdapterView.OnItemSelectedListener {
    final ActivityDetails activity;

    public SortDirectionSelectionListener(final ActivityDetails activity) {
        this.activity = activity;
    }

    @Override
    public final void onItemSelected(final AdapterView<?> parent, final View view, final int position, final long id) {
        ActivityDetails.setSortDirection(activity, position);
        activity.refreshList();
    }

    @Override
    public final void onNothingSelected(final AdapterView<?> parent) {
    }
}
