package com.googlecode.melvono.widgets.DateSlider;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.res.Resources;
import android.os.Looper;
import android.widget.EditText;
import android.widget.NumberPicker;

import harsha.smx.R;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class DateSliderTest {
	private final List<Calendar> set = new ArrayList<Calendar>();
	private final NewDateSlider.OnDateSetListener listener = new NewDateSlider.OnDateSetListener() {
		public void onDateSet(NewDateSlider view, Calendar time) {
			set.add(time);
		}
	};

	/** OK hands the slider's time to the listener, kept within min and max; Cancel hands none. */
	@Test
	public void okHandsTheClampedTimeToTheListener() {
		Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
		Calendar max = Calendar.getInstance();
		Calendar min = (Calendar) max.clone();
		min.add(Calendar.YEAR, -1);
		Calendar later = (Calendar) max.clone();
		later.add(Calendar.DAY_OF_YEAR, 3);
		Calendar step = (Calendar) max.clone();
		step.set(Calendar.MINUTE, max.get(Calendar.MINUTE) / 15 * 15);
		step.set(Calendar.SECOND, 0);
		step.set(Calendar.MILLISECOND, 0);
		// Later than max gives max on its 15-minute step; a time within is rounded to the nearest step.
		assertEquals(text(step), text(ok(new DateTimeSlider(activity, listener, later, min, max))));
		// The minute column shows the rounded minute, then the step moved to, and OK hands that on.
		DateTimeSlider slider = new DateTimeSlider(activity, listener,
				time(2025, Calendar.MAY, 3, 10, 38), time(2025, Calendar.JANUARY, 1, 0, 0), max);
		slider.show();
		SliderContainer minutes = (SliderContainer) slider.findViewById(R.id.dateSliderContainer);
		NumberPicker minute = (NumberPicker) minutes.findViewWithTag("12");
		assertEquals("45", shown(minute));
		minutes.onValueChange(minute, 3, 1);
		assertEquals("15", shown(minute));
		assertEquals("2025-05-03 10:15:00.000", text(ok(slider)));

		// Earlier than min gives min.
		assertEquals("2015-03-01 00:00:00.000", text(ok(new YearDateSlider(activity, listener,
				time(2010, Calendar.JUNE, 15, 9, 0), time(2015, Calendar.MARCH, 1, 0, 0), null))));

		// The month picker moves 31 January to the end of February.
		CustomDateSlider custom = new CustomDateSlider(activity, listener, time(2024, Calendar.JANUARY, 31, 10, 37));
		custom.show();
		SliderContainer container = (SliderContainer) custom.findViewById(R.id.dateSliderContainer);
		container.onValueChange((NumberPicker) container.findViewWithTag("2"), 0, 1);
		assertEquals("2024-02-29 10:37:00.000", text(ok(custom)));

		CustomDateSlider cancelled = new CustomDateSlider(activity, listener, max);
		cancelled.show();
		cancelled.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
		shadowOf(Looper.getMainLooper()).idle();
		assertFalse(cancelled.isShowing());
		assertEquals(4, set.size());
	}

	/** Shows the dialog, presses OK and returns the time the listener got. */
	private Calendar ok(NewDateSlider slider) {
		slider.show();
		slider.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		shadowOf(Looper.getMainLooper()).idle();
		assertFalse(slider.isShowing());
		return set.get(set.size() - 1);
	}

	/**
	 * The text in the middle of a picker's column: the displayed value of its value, else its input
	 * text. Robolectric's picker keeps displayed values to itself, so its input text holds the number.
	 */
	private static String shown(NumberPicker picker) {
		String[] labels = picker.getDisplayedValues();
		return labels != null ? labels[picker.getValue() - picker.getMinValue()] : ((EditText) picker.findViewById(
				Resources.getSystem().getIdentifier("numberpicker_input", "id", "android"))).getText().toString();
	}

	private static String text(Calendar time) {
		return String.format("%tF %<tT.%<tL", time);
	}

	private static Calendar time(int year, int month, int day, int hour, int minute) {
		Calendar cal = Calendar.getInstance();
		cal.clear();
		cal.set(year, month, day, hour, minute);
		return cal;
	}
}
