/*
 * Keeps the entry as a digit string and a sign flag. Each key press edits them and redraws the
 * number, getNumber parses them, and the saved state carries both across a restore.
 */
package com.doomonafireball.betterpickers.numberpicker;

import android.content.Context;
import android.graphics.Color;
import android.os.Parcel;
import android.os.Parcelable;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import unnamed.SavedStateCreator;

/**
 * Stand-in for the betterpickers number picker: a keypad (digits, +/- and delete) under the
 * entered number and an error line, built in code.
 */
public class NumberPicker extends LinearLayout implements View.OnClickListener {
	private static final String[] KEYS = { "1", "2", "3", "4", "5", "6", "7", "8", "9", "+/-", "0", "DEL" };
	private final TextView numberView;
	private final TextView errorView;
	private Button signKey;
	private Button deleteKey;
	private String digits = "";
	private boolean negative;

	public NumberPicker(Context context) {
		this(context, null);
	}

	public NumberPicker(Context context, AttributeSet attrs) {
		super(context, attrs);
		setOrientation(VERTICAL);
		numberView = new TextView(context);
		numberView.setTextSize(32);
		numberView.setGravity(Gravity.CENTER);
		addView(numberView);
		errorView = new TextView(context);
		errorView.setTextColor(Color.RED);
		errorView.setGravity(Gravity.CENTER);
		errorView.setVisibility(GONE);
		addView(errorView);
		LinearLayout row = null;
		for (int i = 0; i < KEYS.length; i++) {
			if (i % 3 == 0) {
				row = new LinearLayout(context);
				addView(row);
			}
			Button key = new Button(context);
			key.setText(KEYS[i]);
			key.setOnClickListener(this);
			row.addView(key, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f));
			if (i == 9) {
				signKey = key;
			} else if (i == 11) {
				deleteKey = key;
			}
		}
		showNumber();
	}

	/** At most 9 digits are taken, so the number fits an int. */
	@Override
	public void onClick(View v) {
		if (v == signKey) {
			negative = !negative;
		} else if (v == deleteKey) {
			if (digits.length() > 0) {
				digits = digits.substring(0, digits.length() - 1);
			}
		} else if (digits.length() < 9) {
			digits += ((Button) v).getText();
		}
		showNumber();
	}

	private void showNumber() {
		numberView.setText((negative ? "-" : "") + (digits.length() == 0 ? "0" : digits));
	}

	public void setPlusMinusVisibility(int visibility) {
		signKey.setVisibility(visibility);
	}

	public int getNumber() {
		int number = digits.length() == 0 ? 0 : Integer.parseInt(digits);
		return negative ? -number : number;
	}

	/** Shows the message on the error line; null hides it. */
	public void setError(CharSequence message) {
		errorView.setText(message);
		errorView.setVisibility(message == null ? GONE : VISIBLE);
	}

	@Override
	protected Parcelable onSaveInstanceState() {
		SavedState state = new SavedState(super.onSaveInstanceState());
		state.digits = digits;
		state.negative = negative;
		return state;
	}

	@Override
	protected void onRestoreInstanceState(Parcelable state) {
		SavedState saved = (SavedState) state;
		super.onRestoreInstanceState(saved.getSuperState());
		digits = saved.digits;
		negative = saved.negative;
		showNumber();
	}

	/** The entered digits and sign. */
	public static class SavedState extends View.BaseSavedState {
		public static final Parcelable.Creator CREATOR = new SavedStateCreator();
		String digits;
		boolean negative;

		SavedState(Parcelable superState) {
			super(superState);
		}

		public SavedState(Parcel in) {
			super(in);
			digits = in.readString();
			negative = in.readInt() == 1;
		}

		@Override
		public void writeToParcel(Parcel out, int flags) {
			super.writeToParcel(out, flags);
			out.writeString(digits);
			out.writeInt(negative ? 1 : 0);
		}
	}
}
