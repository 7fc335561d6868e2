package com.googlecode.melvono.widgets.DateSlider.labeler;

/**
 * The minute step of the time sliders.
 */
public final class TimeLabeler {
	public static final int MINUTEINTERVAL = 15;
}
