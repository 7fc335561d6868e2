/*
 * On click, calls SmsUtils.rateApp with the activity of the about fragment given at construction.
 */
package unnamed;

import android.view.View;

final class RateClickListener implements View.OnClickListener {

    final AboutFragment fragment;

    RateClickListener(AboutFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View v) {
        SmsUtils.rateApp(fragment.getActivity());
    }
}
