/*
 * Each click on the count-delay row opens a number picker limited to 1 through 30, with its sign
 * control hidden.
 */
package unnamed;

import android.view.View;

import harsha.smx.library.info_widgets.InfoButtonWidget;

final class CountDelayClickListener implements View.OnClickListener {
    /**
     * fragment and countWidget are package-private so that CountDelayChangeListener can reach them
     * through this instance.
     */
    final SettingsFragment fragment;
    final InfoButtonWidget countWidget;

    CountDelayClickListener(final SettingsFragment fragment,
                            final InfoButtonWidget countWidget) {
        this.fragment = fragment;
        this.countWidget = countWidget;
    }

    @Override
    public final void onClick(final View v) {
        final NumberPickerBuilder npb = new NumberPickerBuilder();
        npb.context = fragment.getActivity();
        npb.init().setSignVisibility(View.GONE).prepare().setMax(30).setMin(1)
                .setListener(new CountDelayChangeListener(this)).show();
    }
}
