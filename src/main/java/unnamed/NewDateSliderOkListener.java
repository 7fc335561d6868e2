package unnamed;

import android.content.DialogInterface;

import com.googlecode.melvono.widgets.DateSlider.NewDateSlider;

/**
 * OK of the date slider: reports the chosen time, when someone listens, and closes the dialog.
 */
public final class NewDateSliderOkListener implements DialogInterface.OnClickListener {
    final NewDateSlider dialog;

    public NewDateSliderOkListener(final NewDateSlider dialog) {
        this.dialog = dialog;
    }

    @Override
    public final void onClick(final DialogInterface di, final int which) {
        if (dialog.dateSetListener != null) {
            dialog.dateSetListener.onDateSet(dialog, dialog.getTime());
        }
        dialog.dismiss();
    }
}
