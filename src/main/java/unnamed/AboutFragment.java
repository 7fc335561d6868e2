/*
 * Sets up the about page once its activity exists: loads the about layout, writes the version
 * text, wires the rate, email and share buttons to listeners that each hold this fragment and act
 * on its activity, then shows the content and reports a screen view.
 */
package unnamed;

import android.os.Bundle;
import android.widget.TextView;

import harsha.smx.R;
import harsha.smx.library.info_widgets.InfoImageButton;

/**
 * Shows the about content page
 */
public final class AboutFragment extends BaseFragment {

    @Override
    public final void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        setContentLayout(R.layout.fragment_about);
        ((TextView) contentView.findViewById(R.id.tvVersion)).setText(SmsUtils.getVersionString(getActivity()));
        InfoImageButton btRate = (InfoImageButton) contentView.findViewById(R.id.btRate);
        InfoImageButton btEmail = (InfoImageButton) contentView.findViewById(R.id.btEmail);
        InfoImageButton btShare = (InfoImageButton) contentView.findViewById(R.id.btShare);
        btRate.setOnClickListener(new RateClickListener(this));
        btEmail.setOnClickListener(new EmailClickListener(this));
        btShare.setOnClickListener(new ShareClickListener(this));
        super.setContentShown(true);
        // send screen view hit
        sendScreenView("Fragment_About");
    }

}
