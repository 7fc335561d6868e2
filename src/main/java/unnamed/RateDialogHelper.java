/*
 * Builds the three-button rate dialog and records the answer in the given preferences editor: a
 * rate flag, the time Later was pressed, or a don't-show flag. One listener instance serves all
 * three buttons, so onClick tells them apart by button id. The answer is committed and the dialog
 * dismissed before the store page is opened.
 */
package unnamed;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.SharedPreferences;

import harsha.smx.R;

/**
 * The rate prompt: Rate, Later and No thanks each store the answer MainActivity reads next time.
 */
public final class RateDialogHelper implements DialogInterface.OnClickListener {
    private final Context context;
    private final SharedPreferences.Editor editor;

    /**
     * Private, so the only instances are the listeners made by showRateDialog.
     */
    private RateDialogHelper(Context context, SharedPreferences.Editor editor) {
        this.context = context;
        this.editor = editor;
    }

    public static void showRateDialog(Context context, SharedPreferences.Editor editor) {
        RateDialogHelper listener = new RateDialogHelper(context, editor);
        new AlertDialog.Builder(context).setTitle(R.string.rate_title)
                .setMessage(R.string.rate_message)
                .setPositiveButton(R.string.rate_now, listener)
                .setNeutralButton(R.string.rate_later, listener)
                .setNegativeButton(R.string.rate_never, listener)
                .show();
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        switch (which) {
            case DialogInterface.BUTTON_POSITIVE:
                editor.putBoolean("rateclicked", true);
                break;
            case DialogInterface.BUTTON_NEUTRAL:
                editor.putLong("date_reminder_pressed", System.currentTimeMillis());
                break;
            // Any button other than positive or neutral, i.e. No thanks, lands here and turns the
            // prompt off.
            default:
                editor.putBoolean("dontshow", true);
                break;
        }
        // Committed before the store opens, so the answer is kept even if no store app exists.
        editor.commit();
        dialog.dismiss();
        if (which == DialogInterface.BUTTON_POSITIVE) {
            SmsUtils.rateApp(context);
        }
    }
}
