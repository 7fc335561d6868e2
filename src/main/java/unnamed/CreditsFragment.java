/*
 * Loads the open-source credits layout once the activity is created, shows it at once since
 * nothing is loaded, and reports a screen view.
 */
package unnamed;

import android.os.Bundle;

import harsha.smx.R;

/**
 * shows referenced opensource credits content
 */
public final class CreditsFragment extends BaseFragment {

    @Override
    public final void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        setContentLayout(R.layout.fragment_acknowledgement);
        super.setContentShown(true);
        sendScreenView("Fragment_Credits");
    }
}
