package com.googlecode.melvono.widgets.DateSlider;

import java.util.Calendar;

/**
 * Told the new time on each change of a SliderContainer.
 */
public interface SliderContainer$OnTimeChangeListener {
	public void onTimeChange(Calendar time);
}
