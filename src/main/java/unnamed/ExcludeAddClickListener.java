package unnamed;

import android.content.Intent;
import android.provider.ContactsContract;
import android.view.View;

import harsha.smx.activity.ActivityPlanExclude;

/**
 * The add button of the exclusions: picks a phone number from the contacts, which
 * ActivityPlanExclude.onActivityResult reads under request code 1001.
 */
public final class ExcludeAddClickListener implements View.OnClickListener {
    final ActivityPlanExclude activity;

    public ExcludeAddClickListener(ActivityPlanExclude activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        Intent pick = new Intent(Intent.ACTION_PICK, ContactsContract.CommonDataKinds.Phone.CONTENT_URI);
        activity.startActivityForResult(pick, 1001);
    }
}
