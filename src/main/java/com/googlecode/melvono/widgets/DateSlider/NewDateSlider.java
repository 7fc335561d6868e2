/*
 * Alert dialog in which the user picks a time on a slider container inflated from a layout the
 * subclass or caller supplies. The constructors copy the start time and snap it to the minute
 * interval. onCreate inflates the layout, passes the time, interval and any bounds to the
 * container, and adds OK and Cancel buttons. getTime reads the container and clamps the result to
 * the bounds; onSaveInstanceState stores that clamped value and onCreate restores it. Subclasses
 * override setTitle to use their own format.
 */
package com.googlecode.melvono.widgets.DateSlider;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;

import harsha.smx.R;

import java.util.Calendar;

import unnamed.NewDateSliderCancelListener;
import unnamed.NewDateSliderOkListener;
import unnamed.NewDateSliderTimeListener;

public class NewDateSlider extends AlertDialog {
	public interface OnDateSetListener {
		public void onDateSet(NewDateSlider view, Calendar cal);
	}

	/**
	 * Null until onCreate runs, so getTime, setTime, setTitle and onSaveInstanceState need the
	 * dialog to have been created first.
	 */
	protected SliderContainer sliderContainer;
	/**
	 * The dialog's own copy of the start time, so snapping it never changes the caller's Calendar.
	 */
	protected Calendar time;
	/**
	 * Optional bounds; null leaves that side unbounded, and the container only receives the ones
	 * that are set.
	 */
	protected Calendar minTime;
	protected Calendar maxTime;
	/**
	 * Slider step in minutes; a value of 1 or less skips the snapping in the constructor.
	 */
	protected int minuteInterval;
	protected int layoutId;
	public NewDateSlider.OnDateSetListener dateSetListener;
	private SliderContainer.OnTimeChangeListener timeChangeListener = new NewDateSliderTimeListener(
			this);

	public NewDateSlider(Context context, int layoutId,
			NewDateSlider.OnDateSetListener callback, Calendar time) {
		this(context, layoutId, callback, time, null, null, 1);

	}

	public NewDateSlider(Context context, int layoutId,
			NewDateSlider.OnDateSetListener callback, Calendar time,
			int minuteInterval) {
		this(context, layoutId, callback, time, null, null, minuteInterval);

	}

	public NewDateSlider(Context context, int layoutId,
			NewDateSlider.OnDateSetListener callback, Calendar time,
			Calendar minTime, Calendar maxTime) {
		this(context, layoutId, callback, time, minTime, maxTime, 1);

	}

	public NewDateSlider(Context context, int layoutId,
			NewDateSlider.OnDateSetListener callback, Calendar time,
			Calendar minTime, Calendar maxTime, int minuteInterval) {
		super(context);
		dateSetListener = callback;
		this.minTime = minTime;
		this.maxTime = maxTime;
		// A fresh Calendar in the same time zone with the same instant.
		this.time = Calendar.getInstance(time.getTimeZone());
		this.time.setTimeInMillis(time.getTimeInMillis());
		this.layoutId = layoutId;
		this.minuteInterval = minuteInterval;
		// Shift time to nearest interval value
		if (this.minuteInterval > 1) {
			int currMin = this.time.get(Calendar.MINUTE);
			// Rounds to the nearest multiple, with ties going up. With an interval of 15, minute
			// 37 gives (7+37)/15*15-37 = -7, so the time becomes :30; minute 38 gives +7, so :45;
			// minute 53 gives +7, which add carries into the next hour.
			int deltaMinute = this.minuteInterval / 2 + currMin;
			int minuteOffset = deltaMinute / this.minuteInterval
					* this.minuteInterval - currMin;
			this.time.add(Calendar.MINUTE, minuteOffset);
		}
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		// Update time if given in saved instance
		if (savedInstanceState != null) {
			// A time saved by onSaveInstanceState replaces the constructor's time before it is
			// passed to the container.
			Calendar savedTime = (Calendar) savedInstanceState
					.getSerializable("time");
			if (savedTime != null) {
				time = savedTime;
			}

		}
		setIcon(R.drawable.ic_action_go_to_today);

		LayoutInflater factory = LayoutInflater.from(getContext());
		View contentView = factory.inflate(this.layoutId, null);

		this.sliderContainer = (SliderContainer) contentView
				.findViewById(R.id.dateSliderContainer);
		this.sliderContainer
				.setOnTimeChangeListener(this.timeChangeListener);
		this.sliderContainer.setMinuteInterval(this.minuteInterval);
		this.sliderContainer.setTime(this.time);
		if (this.minTime != null) {
			this.sliderContainer.setMinTime(this.minTime);
		}
		if (this.maxTime != null) {
			this.sliderContainer.setMaxTime(this.maxTime);
		}

		// The buttons and the view are set before super.onCreate, because AlertDialog builds its
		// layout from them there.
		this.setButton(Dialog.BUTTON_POSITIVE, getContext().getString(
				android.R.string.ok), new NewDateSliderOkListener(this));
		this.setButton(Dialog.BUTTON_NEGATIVE, getContext().getString(
				android.R.string.cancel), new NewDateSliderCancelListener(this));
		this.setView(contentView);

		super.onCreate(savedInstanceState);
	}

	@Override
	public Bundle onSaveInstanceState() {
		Bundle state = super.onSaveInstanceState();
		if (state == null) {
			state = new Bundle();
		}
		// Saves the clamped time, which may be the minTime or maxTime object itself.
		state.putSerializable("time", this.getTime());
		return state;
	}

	public Calendar getTime() {
		// When the container's time is out of range, the bound object itself is returned rather
		// than a copy. Example: a time earlier than minTime returns minTime.
		Calendar newTime = this.sliderContainer.getTime();

		if (this.minTime != null && newTime.getTimeInMillis() < this.minTime.getTimeInMillis()) {
			newTime = this.minTime;
		} else if (this.maxTime != null && newTime.getTimeInMillis() > this.maxTime.getTimeInMillis()) {
			newTime = this.maxTime;
		}
		return newTime;
	}

	// update calendar time manually
	public void setTime(Calendar cal) {
		// Goes straight to the container with no snapping and no clamping; clamping only happens
		// when the value is read back through getTime.
		this.sliderContainer.setTime(cal);
	}

	public void setTitle() {
		Calendar time = this.getTime();
		// Default title: day of month, full month name and four-digit year of the clamped time.
		this.setTitle(String.format("%te. %tB %tY", time, time, time));
	}
}
