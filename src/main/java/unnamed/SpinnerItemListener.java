/*
 * Passes a click in the dropdown popup's list on to the spinner. When the spinner has an item
 * click listener, the click is performed with the popup adapter's id for that row. The popup is
 * dismissed in either case.
 */
package unnamed;

import android.view.View;
import android.widget.AdapterView;

/**
 * Reports a picked row to the spinner's onItemClickListener, if any, and closes the popup.
 */
final class SpinnerItemListener implements AdapterView.OnItemClickListener {
    final DropdownPopup popup;
    final DropdownSpinner spinner;

    SpinnerItemListener(final DropdownPopup popup, final DropdownSpinner spinner) {
        this.popup = popup;
        this.spinner = spinner;
    }

    @Override
    public final void onItemClick(final AdapterView<?> parent, final View view, final int position, final long id) {
        if (spinner.onItemClickListener != null) {
            spinner.performItemClick(view, position, popup.adapter.getItemId(position));
        }
        popup.dismiss();
    }
}
