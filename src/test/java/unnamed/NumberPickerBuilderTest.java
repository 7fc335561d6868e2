/*
 * Shows a NumberPickerBuilder dialog on a bare activity and types on its keypad by pressing the
 * buttons labelled with each key. When OK is pressed with a value outside min..max, the dialog
 * stays open and shows an error. A value inside the range closes the dialog and passes the
 * reference and the value to the listener.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import harsha.smx.TestPages;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class NumberPickerBuilderTest {
	/**
	 * Collects "reference:value" from the listener; while it is empty, no value has been accepted.
	 */
	private final StringBuilder got = new StringBuilder();
	private AlertDialog dialog;

	/** A number out of min..max shows the error and keeps the dialog; one within is handed on. */
	@Test
	public void outOfRangeKeepsTheDialogInRangeCallsTheListener() {
		Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
		show(activity, 1, 10);
		// OK with nothing typed is refused in the same way as a value out of range.
		press("OK");
		assertRefused("Enter a number from 1 to 10");
		// 11 is above the maximum of 10. DEL then removes the last 1, and 0 makes 10, the top of
		// the range, which is accepted.
		press("1", "1", "OK");
		assertRefused("Enter a number from 1 to 10");
		press("DEL", "0", "OK");
		assertFalse(dialog.isShowing());
		assertEquals("7:10", got.toString());

		// Cleared so that the second dialog's refusal checks start from empty.
		got.setLength(0);
		show(activity, -5, 5);
		// +/- makes the entry negative, so 6 reads as -6, below -5. DEL and 5 then give -5, the
		// bottom of the range.
		press("+/-", "6", "OK");
		assertRefused("Enter a number from -5 to 5");
		press("DEL", "5", "OK");
		assertFalse(dialog.isShowing());
		assertEquals("7:-5", got.toString());
	}

	private void show(Activity activity, int min, int max) {
		NumberPickerBuilder builder = new NumberPickerBuilder();
		builder.context = activity;
		// The reference 7 set here is what the listener receives first, hence the "7:" in the
		// results.
		builder.init().setSignVisibility(View.VISIBLE).prepare().reference = 7;
		builder.setMax(max).setMin(min).setListener(new IntPairListener() {
			public void onValueChange(int reference, int value) {
				got.append(reference).append(':').append(value);
			}
		}).show();
		// The shown dialog is taken from Robolectric's record of the latest dialog.
		dialog = (AlertDialog) ShadowDialog.getLatestDialog();
	}

	private void press(String... keys) {
		for (String key : keys) {
			if (key.equals("OK")) {
				dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
			} else {
				// Keypad keys are found by their button text anywhere under the dialog's window.
				TestPages.find(dialog.getWindow().getDecorView(), Button.class, key).performClick();
			}
		}
	}

	private void assertRefused(String error) {
		assertTrue(dialog.isShowing());
		assertEquals(View.VISIBLE, TestPages.find(dialog.getWindow().getDecorView(), TextView.class, error).getVisibility());
		assertEquals("", got.toString());
	}
}
