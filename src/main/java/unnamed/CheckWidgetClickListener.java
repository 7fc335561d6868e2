/*
 * Toggles the widget's checkbox on any click, then reports the new state to the widget's listener
 * if one is set.
 */
package unnamed;

import android.view.View;

import harsha.smx.library.info_widgets.InfoCheckWidget;

public final class CheckWidgetClickListener implements View.OnClickListener {
    final InfoCheckWidget widget;

    public CheckWidgetClickListener(final InfoCheckWidget infoCheckWidget) {
        this.widget = infoCheckWidget;
    }

    @Override
    public final void onClick(final View v) {
        widget.checkBox.setChecked(!widget.checkBox.isChecked());
        // isChecked is read after the toggle, so the listener receives the new state.
        if (widget.listener != null) widget.listener.onCheckedChanged(v,
                widget.checkBox.isChecked());
    }
}
