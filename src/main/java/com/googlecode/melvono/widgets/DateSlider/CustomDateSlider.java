package com.googlecode.melvono.widgets.DateSlider;

import android.content.Context;

import java.util.Calendar;

public class CustomDateSlider extends DateSlider {

	public CustomDateSlider(Context context, DateSlider$OnDateSetListener callBack,
			Calendar cal) {
		super(context, R$layout.customdateslider, callBack, cal);
	}

	/**
	 * Title: weekday name, then unpadded day, two-digit month and two-digit year.
	 */
	@Override
	protected void setTitle() {
		Calendar time = this.getTime();
		this.setTitle(String.format("%tA, %te/%tm/%ty", time, time, time, time));

	}

}
