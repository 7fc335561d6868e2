package unnamed;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.view.View;

import com.doomonafireball.betterpickers.numberpicker.NumberPicker;

import harsha.smx.R;

/**
 * Shows a NumberPicker in a dialog. OK passes a number within min..max to the listener with the
 * reference; any other number is refused on the picker and the dialog stays open.
 */
public final class NumberPickerBuilder implements View.OnClickListener {
    public Context context;
    /**
     * Handed back to the listener, so one listener can serve several fields.
     */
    public int reference;
    private NumberPicker picker;
    private AlertDialog dialog;
    private int min, max;
    private IntPairListener listener;

    public NumberPickerBuilder init() {
        picker = new NumberPicker(context);
        return this;
    }

    public NumberPickerBuilder setSignVisibility(int visibility) {
        picker.setPlusMinusVisibility(visibility);
        return this;
    }

    public NumberPickerBuilder prepare() {
        dialog = new AlertDialog.Builder(context)
                .setView(picker)
                .setPositiveButton(android.R.string.ok, null)
                .setNegativeButton(android.R.string.cancel, null)
                .create();
        return this;
    }

    public NumberPickerBuilder setMax(int max) {
        this.max = max;
        return this;
    }

    public NumberPickerBuilder setMin(int min) {
        this.min = min;
        return this;
    }

    public NumberPickerBuilder setListener(IntPairListener listener) {
        this.listener = listener;
        return this;
    }

    /**
     * OK's own click is replaced after show(), so a refused number does not close the dialog.
     */
    public void show() {
        dialog.show();
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        int value = picker.getNumber();
        if (value < min || value > max) {
            picker.setError(context.getString(R.string.np_out_of_range, min, max));
            return;
        }
        listener.onValueChange(reference, value);
        dialog.dismiss();
    }
}
