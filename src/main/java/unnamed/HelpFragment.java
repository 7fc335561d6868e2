/*
 * Loads the help layout once the activity is created, fills its text view from the help string
 * resource, shows the content and reports a screen view.
 */
package unnamed;

import android.os.Bundle;
import android.widget.TextView;

import harsha.smx.R;

/**
 * Help page for the application
 */
public final class HelpFragment extends BaseFragment {

    TextView helpText;

    @Override
    public final void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        setContentLayout(R.layout.fragment_help);

        // Read from contentView, so this must follow setContentLayout.
        helpText = (TextView) contentView.findViewById(R.id.tvHelpContent);
        helpText.setText(getString(R.string.help_content));
        super.setContentShown(true);
        // send screen view hit
        sendScreenView("Fragment_Help");
    }
}
