package unnamed;

import android.view.View;
import android.widget.AdapterView;

/**
 * Row clicks of a DropdownPopup: sets the spinner's selection, then passes the click on.
 */
final class DropdownItemClickListener implements AdapterView.OnItemClickListener {
    final DropdownSpinner spinner;
    final AdapterView.OnItemClickListener listener;

    DropdownItemClickListener(final DropdownSpinner spinner, final AdapterView.OnItemClickListener listener) {
        this.spinner = spinner;
        this.listener = listener;
    }

    @Override
    public final void onItemClick(final AdapterView<?> parent, final View view, final int position, final long id) {
        spinner.setSelection(position);
        listener.onItemClick(parent, view, position, id);
    }
}
