package com.googlecode.melvono.widgets.DateSlider;

import android.content.Context;

import com.googlecode.melvono.widgets.DateSlider.labeler.TimeLabeler;

import harsha.smx.R;

import java.util.Calendar;

/**
 * Date and time picker within min and max, its minutes on TimeLabeler.MINUTEINTERVAL.
 */
public class DateTimeSlider extends NewDateSlider {

	public DateTimeSlider(Context context,
			NewDateSlider.OnDateSetListener callback, Calendar time,
			Calendar minTime, Calendar maxTime) {
		super(context, R.layout.datetimeslider, callback, time, minTime,
				maxTime, TimeLabeler.MINUTEINTERVAL);
	}

	@Override
	public void setTitle() {
		Calendar time = this.getTime();
		// Day, short month, year, then the 24-hour time, e.g. "5. Mar 2024 14:30".
		this.setTitle(String.format("%te. %tb %tY %tR", time, time, time, time));
	}

}
