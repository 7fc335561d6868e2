/*
 * Shows the spinner's choices as a single-choice alert dialog: show builds a new dialog from the
 * stored title and adapter, a tap writes the position back to the spinner, and dismiss then closes
 * and forgets the dialog.
 */
package unnamed;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.widget.ListAdapter;

/**
 * Shows the choices of a {@link DropdownSpinner} in an {@link AlertDialog}.
 */
final class AlertPopup implements DialogInterface.OnClickListener, PopupDisplay {

    /**
     * Created on display.
     */
    private AlertDialog dialog;

    /**
     * Title, may be null.
     */
    private CharSequence title;

    /**
     * Configured using {@link #setAdapter(ListAdapter)}.
     */
    private ListAdapter adapter;

    AlertPopup(DropdownSpinner spinner) {
    	this.spinner = spinner;
    }
    
    @Override
    public boolean isShowing() {
        // A null dialog means the popup was never shown or has already been dismissed, so it
        // reports false.
        return dialog != null ? dialog.isShowing() : false;
    }
    
    @Override
    public void setAdapter(ListAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public void setTitle(CharSequence title) {
        this.title = title;
    }

    @Override
    public void show() {
        AlertDialog.Builder builder = new AlertDialog.Builder(spinner.getContext());
        
        if (title != null) {
            builder.setTitle(title);
        }

        // The spinner's current position becomes the checked row, and this object receives the
        // tap.
        dialog = builder
                .setSingleChoiceItems(adapter, spinner.getSelectedItemPosition(), this)
                .show();
    }

    @Override
    public void dismiss() {
        // Needs a prior show; with no dialog held, this throws a NullPointerException.
        dialog.dismiss();
        dialog = null;
    }

    @Override
    public void onClick(DialogInterface dialog, int position) {
        // The selection is set first so that any item click listener sees the new position.
        spinner.setSelection(position);
        if (spinner.onItemClickListener != null) {
            spinner.performItemClick(null, position, adapter.getItemId(position));
        }
        dismiss();
    }
    
    final DropdownSpinner spinner;
}
