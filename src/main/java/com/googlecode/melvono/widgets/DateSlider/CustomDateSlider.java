/*
 * Date slider dialog on the custom layout whose title shows the full weekday, then day, two-digit
 * month and two-digit year, separated by slashes.
 */
package com.googlecode.melvono.widgets.DateSlider;

import android.content.Context;

import harsha.smx.R;

import java.util.Calendar;

public class CustomDateSlider extends NewDateSlider {

	public CustomDateSlider(Context context, NewDateSlider.OnDateSetListener callBack,
			Calendar cal) {
		super(context, R.layout.customdateslider, callBack, cal);
	}

	@Override
	public void setTitle() {
		Calendar time = this.getTime();
		this.setTitle(String.format("%tA, %te/%tm/%ty", time, time, time, time));

	}

}
