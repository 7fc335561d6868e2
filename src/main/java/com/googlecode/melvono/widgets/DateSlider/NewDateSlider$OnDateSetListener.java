package com.googlecode.melvono.widgets.DateSlider;

import java.util.Calendar;

/**
 * Receives the dialog and the chosen time.
 */
public interface NewDateSlider$OnDateSetListener {
	public void onDateSet(NewDateSlider view, Calendar cal);
}
