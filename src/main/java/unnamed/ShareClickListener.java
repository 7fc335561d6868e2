/*
 * On click, calls SmsUtils.shareApp with the activity of the about fragment given at construction.
 */
package unnamed;

import android.view.View;

final class ShareClickListener implements View.OnClickListener {

    final AboutFragment fragment;
    ShareClickListener(AboutFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View v) {
        SmsUtils.shareApp(fragment.getActivity());
    }
}
