/*
 * On click, starts a feedback email through SmsUtils using the held about fragment's activity.
 */
package unnamed;

import android.view.View;

final class EmailClickListener implements View.OnClickListener {

    final AboutFragment fragment;
    EmailClickListener(AboutFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View v) {
        SmsUtils.sendFeedbackEmail(fragment.getActivity());
    }
}
