package unnamed;

import android.content.DialogInterface;

import com.googlecode.melvono.widgets.DateSlider.NewDateSlider;

/**
 * Cancel of the date slider: closes the dialog without reporting a time.
 */
public final class NewDateSliderCancelListener implements DialogInterface.OnClickListener {
    final NewDateSlider dialog;

    public NewDateSliderCancelListener(final NewDateSlider dialog) {
        this.dialog = dialog;
    }

    @Override
    public final void onClick(final DialogInterface di, final int which) {
        dialog.dismiss();
    }
}
