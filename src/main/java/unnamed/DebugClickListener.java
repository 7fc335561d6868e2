/*
 * Opens DebugActivity in a new task when the debug row is clicked, starting it through the
 * fragment with the fragment's activity as the Intent's context.
 */
package unnamed;

import android.content.Intent;
import android.view.View;

import harsha.smx.activity.DebugActivity;

final class DebugClickListener implements View.OnClickListener {
    final SettingsFragment fragment;

    DebugClickListener(final SettingsFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onClick(final View v) {
        fragment.startActivity(new Intent(fragment.getActivity(), DebugActivity.class).setFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
    }
}
