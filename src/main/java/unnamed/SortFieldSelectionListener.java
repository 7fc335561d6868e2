package unnamed;

import android.view.View;
import android.widget.AdapterView;

import harsha.smx.activity.ActivityDetails;

/**
 * On ActivityDetails' spSortBy spinner: stores the picked position with setSortField and sorts the list again.
 */
public final class SortFieldSelectionListener implements AdapterView.OnItemSelectedListener {
    final ActivityDetails activity;

    public SortFieldSelectionListener(final ActivityDetails activity) {
        this.activity = activity;
    }

    @Override
    public final void onItemSelected(final AdapterView<?> parent, final View view, final int position, final long id) {
        ActivityDetails.setSortField(activity, position);
        activity.refreshList();
    }

    @Override
    public final void onNothingSelected(final AdapterView<?> parent) {
    }
}
