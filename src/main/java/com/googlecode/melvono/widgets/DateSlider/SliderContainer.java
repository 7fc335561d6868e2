package com.googlecode.melvono.widgets.DateSlider;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;
import android.widget.NumberPicker;

import java.text.DateFormatSymbols;
import java.util.Arrays;
import java.util.Calendar;

/**
 * Holds a time edited by its child NumberPickers; each child's android:tag is the Calendar field
 * it edits (1 year, 2 month, 5 day, 11 hour, 12 minute). The time is kept within min and max and
 * its minutes on the minute interval.
 */
public class SliderContainer extends LinearLayout
		implements NumberPicker.OnValueChangeListener {
	/**
	 * Told the new time on each change of a SliderContainer.
	 */
	public interface OnTimeChangeListener {
		public void onTimeChange(Calendar time);
	}

	private Calendar time = Calendar.getInstance();
	private Calendar minTime, maxTime;
	private int minuteInterval = 1;
	private SliderContainer.OnTimeChangeListener listener;

	public SliderContainer(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	@Override
	protected void onFinishInflate() {
		super.onFinishInflate();
		for (int i = 0; i < getChildCount(); i++) {
			NumberPicker picker = (NumberPicker) getChildAt(i);
			picker.setOnValueChangedListener(this);
			if (field(picker) == Calendar.MONTH) {
				picker.setDisplayedValues(Arrays.copyOf(new DateFormatSymbols().getShortMonths(), 12));
			}
		}
	}

	public void setTime(Calendar cal) {
		time = (Calendar) cal.clone();
		changed();
	}

	/**
	 * A copy, so the caller cannot change the slider's time.
	 */
	public Calendar getTime() {
		return (Calendar) time.clone();
	}

	public void setMinTime(Calendar cal) {
		minTime = cal;
		changed();
	}

	public void setMaxTime(Calendar cal) {
		maxTime = cal;
		changed();
	}

	public void setMinuteInterval(int minInterval) {
		minuteInterval = minInterval;
		changed();
	}

	public void setOnTimeChangeListener(SliderContainer.OnTimeChangeListener l) {
		listener = l;
	}

	/**
	 * Sets the picker's field; the day is kept within the new month, so 31 January moved to
	 * February gives 28 or 29 February.
	 */
	@Override
	public void onValueChange(NumberPicker picker, int oldVal, int newVal) {
		int field = field(picker);
		int value = field == Calendar.MINUTE ? newVal * minuteInterval : newVal;
		int day = field == Calendar.DAY_OF_MONTH ? value : time.get(Calendar.DAY_OF_MONTH);
		time.set(Calendar.DAY_OF_MONTH, 1);
		time.set(field, value);
		time.set(Calendar.DAY_OF_MONTH, Math.min(day, time.getActualMaximum(Calendar.DAY_OF_MONTH)));
		changed();
	}

	private static int field(NumberPicker picker) {
		return Integer.parseInt((String) picker.getTag());
	}

	/**
	 * Clamps the time, floors it to its minute interval, shows it on the pickers and reports it.
	 */
	private void changed() {
		if (minTime != null && time.before(minTime)) {
			time = (Calendar) minTime.clone();
		} else if (maxTime != null && time.after(maxTime)) {
			time = (Calendar) maxTime.clone();
		}
		time.set(Calendar.MINUTE, time.get(Calendar.MINUTE) / minuteInterval * minuteInterval);
		time.set(Calendar.SECOND, 0);
		time.set(Calendar.MILLISECOND, 0);
		for (int i = 0; i < getChildCount(); i++) {
			NumberPicker picker = (NumberPicker) getChildAt(i);
			int field = field(picker);
			if (field == Calendar.MINUTE) {
				// Its values count intervals; the labels are displayed values, since the picker's
				// input filter drops a formatted text with more digits than its maximum value.
				String[] minutes = new String[60 / minuteInterval];
				for (int m = 0; m < minutes.length; m++) {
					minutes[m] = String.format("%02d", m * minuteInterval);
				}
				picker.setDisplayedValues(null);
				picker.setMinValue(0);
				picker.setMaxValue(minutes.length - 1);
				picker.setDisplayedValues(minutes);
				picker.setValue(time.get(field) / minuteInterval);
			} else {
				picker.setMinValue(field == Calendar.YEAR && minTime != null
						? minTime.get(field) : time.getActualMinimum(field));
				picker.setMaxValue(field == Calendar.YEAR && maxTime != null
						? maxTime.get(field) : time.getActualMaximum(field));
				picker.setValue(time.get(field));
			}
		}
		if (listener != null) {
			listener.onTimeChange(getTime());
		}
	}
}
