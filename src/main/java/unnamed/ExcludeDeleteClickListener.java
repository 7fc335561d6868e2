package unnamed;

import android.view.View;

import harsha.smx.activity.ActivityPlanExclude;
import harsha.smx.db.DataProvider;

/**
 * A row's cancel button: deletes the excluded number held in the button's tag and reloads the list.
 */
public final class ExcludeDeleteClickListener implements View.OnClickListener {
    final ActivityPlanExclude activity;

    public ExcludeDeleteClickListener(ActivityPlanExclude activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        // DataProvider takes the number itself as the selection.
        activity.getContentResolver().delete(DataProvider.EXCLUSION_URI, (String) v.getTag(), null);
        activity.reloadList();
    }
}
