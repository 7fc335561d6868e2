/*
 * Receives the number chosen in the count-delay picker, stores it as the "count_delay" int through
 * SettingsProvider, and shows it as the row's subtitle.
 */
package unnamed;

import harsha.smx.settings.SettingsProvider;

final class CountDelayChangeListener implements IntPairListener {
    final CountDelayClickListener parent;

    CountDelayChangeListener(final CountDelayClickListener parent) {
        this.parent = parent;
    }

    @Override
    public final void onValueChange(final int oldValue, final int newValue) {
        SettingsProvider.putInt(parent.fragment.getActivity(), SettingsProvider.appUri, "count_delay", newValue);
        parent.countWidget.setSubtitle(String.valueOf(newValue));
    }
}
