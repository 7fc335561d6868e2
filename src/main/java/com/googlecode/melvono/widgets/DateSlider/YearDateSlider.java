/*
 * Date slider dialog on the year layout, with optional minimum and maximum bounds and the default
 * one-minute interval. Its title shows only the four-digit year of the clamped time.
 */
package com.googlecode.melvono.widgets.DateSlider;

import android.content.Context;

import harsha.smx.R;

import java.util.Calendar;

public class YearDateSlider extends NewDateSlider {

	public YearDateSlider(Context context,
			NewDateSlider.OnDateSetListener callback, Calendar time) {
		this(context, callback, time, null, null);
	}

	public YearDateSlider(Context context,
			NewDateSlider.OnDateSetListener callback, Calendar time,
			Calendar minTime, Calendar maxTime) {
		super(context, R.layout.yeardateslider, callback, time, minTime,
				maxTime);
	}

	@Override
	public void setTitle() {
		Calendar time = this.getTime();
		this.setTitle(String.format("%tY", time));
	}

}
