package unnamed;

import com.googlecode.melvono.widgets.DateSlider.labeler.TimeLabeler;

import hirondelle.date4j.DateTime;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.TimeZone;

/**
 * Date and time related convenience methods.
 */
public final class DateUtils {

	/**
	 * Checks if two dates are within the same month.
	 * 
	 * @param cal1 the first date, not altered, not null
	 * @param cal2 the second date, not altered, not null
	 * @return true if the date is the same month
	 * @throws IllegalArgumentException if either date is null
	 */
	public static boolean isSameMonth(Calendar cal1, Calendar cal2) {
		if (cal1 == null || cal2 == null) {
			throw new IllegalArgumentException("The dates must not be null");
		}
		return (cal1.get(Calendar.ERA) == cal2.get(Calendar.ERA) && cal1 != null && cal2 != null && cal1
				.get(Calendar.MONTH) == cal2.get(Calendar.MONTH) && isSameYear(cal1, cal2));
	}

	/**
	 * Checks if two dates are within the same year.
	 * 
	 * @param cal1 the first date, not altered, not null
	 * @param cal2 the second date, not altered, not null
	 * @return true if the date is the same year
	 * @throws IllegalArgumentException if either date is null
	 */
	public static boolean isSameYear(Calendar cal1, Calendar cal2) {
		if (cal1 == null || cal2 == null) {
			throw new IllegalArgumentException("The dates must not be null");
		}
		if (cal1.get(Calendar.YEAR) != cal2.get(Calendar.YEAR)) {
			return false;
		}
		return true;
	}

	/**
	 * Calculates the number of days between two dates.
	 * 
	 * @param d1 first time in millis
	 * @param d2 second time in millis
	 * @return no of days.
	 */
	public static int daysBetween(long d1, long d2) {
		// Swapping puts the earlier time first, so the result does not depend on argument order.
		if (d1 > d2) {
			long temp = d1;
			d1 = d2;
			d2 = temp;
		}
		DateTime dtv1 = DateTime.forInstant(d1, TimeZone.getDefault());
		DateTime dtv2 = DateTime.forInstant(d2, TimeZone.getDefault());
		// The +1 counts both end days, so a span that numDaysFrom reports as 0 days gives 1.
		return dtv1.numDaysFrom(dtv2) + 1;
	}

	/**
	 * Calculates the number of hours between two dates.
	 * 
	 * @param d1 first time in millis
	 * @param d2 second time in millis
	 * @return no of hours.
	 */
	public static int hoursBetween(long d1, long d2) {
		// The first time is cut at the hour, while the second is cut at the day and moved one day
		// on. The count therefore runs to the end of d2's day, and the +1 counts the starting
		// hour.
		DateTime dtv1 = DateTime.forInstant(d1, TimeZone.getDefault());
		dtv1 = dtv1.truncate(DateTime.Unit.HOUR);
		DateTime dtv2 = DateTime.forInstant(d2, TimeZone.getDefault());
		dtv2 = dtv2.truncate(DateTime.Unit.DAY);
		dtv2 = dtv2.plusDays(1);
		return (int) (dtv1.numSecondsFrom(dtv2) / 3600) + 1;
	}

	/**
	 * Sets the calendar to the start of its day (time=12.00AM)
	 * 
	 * @param theCal the calendar instance
	 * @return the same calendar, set to the start of day
	 */
	public static Calendar startOfDay(Calendar theCal) {
		// Setting HOUR_OF_DAY rather than clearing it forces midnight. Clearing it alone can leave
		// HOUR and AM_PM to decide the hour. The given calendar is changed in place.
		theCal.set(Calendar.HOUR_OF_DAY, 0);
		theCal.clear(Calendar.MINUTE);
		theCal.clear(Calendar.SECOND);
		theCal.clear(Calendar.MILLISECOND);
		return theCal;
	}

	/**
	 * @param timeStamp time in millis
	 * @return millis of the start of that day, or 0 for a zero time stamp
	 */
	public static long startOfDayMillis(Long timeStamp) {
		// A zero stamp returns 0, not the local start of the epoch day, which differs from 0
		// outside UTC. A null stamp unboxes here and throws NullPointerException.
		if (timeStamp == 0) {
			return 0;
		}
		final Calendar theCal = Calendar.getInstance();
		theCal.setTimeInMillis(timeStamp);
		startOfDay(theCal);
		return theCal.getTimeInMillis();
	}

	/**
	 * Rounds the minutes down to the slider's minute interval.
	 * 
	 * @param theCal the calendar instance
	 * @return the same calendar, truncated
	 */
	public static Calendar truncateToMinuteInterval(Calendar theCal) {
		int minute = theCal.get(Calendar.MINUTE);
		// Integer division rounds down. If the interval were 15, minute 44 would become 30.
		int min = (minute / TimeLabeler.MINUTEINTERVAL) * TimeLabeler.MINUTEINTERVAL;
		theCal.set(Calendar.MINUTE, min);
		theCal.clear(Calendar.SECOND);
		theCal.clear(Calendar.MILLISECOND);
		return theCal;
	}

	/**
	 * Sets the calendar to the end of its day (time=11.59.59PM)
	 * 
	 * @param theCal the calendar instance
	 * @return the same calendar, set to the end of day
	 */
	public static Calendar endOfDay(Calendar theCal) {
		// startOfDay changes and returns the same object, so the caller's calendar is altered too.
		final Calendar eodCal = DateUtils.startOfDay(theCal);
		eodCal.set(Calendar.HOUR_OF_DAY, 23);
		eodCal.set(Calendar.MINUTE, 59);
		eodCal.set(Calendar.SECOND, 59);
		// The millisecond field is 999, so the result is 23:59:59.999, the day's last moment.
		eodCal.set(Calendar.MILLISECOND, 999);
		return eodCal;
	}

	/**
	 * format a date into string d MMM, yyyy HH:mm
	 * 
	 * @param date
	 * @return
	 */
	public static String formatDateTime(Date date) {
		// "0" is returned when formatting throws, such as for a null date. A new SimpleDateFormat
		// is made on each call because instances are not safe to share between threads.
		String _dateTime = "0";
		try {
			final SimpleDateFormat sdf = new SimpleDateFormat("d MMM, yyyy HH:mm");
			_dateTime = sdf.format(date);
		} catch (final Exception e) {
		}
		return _dateTime;
	}

	/**
	 * format a time into string dd/MM/yyyy hh:mm:ss a
	 * 
	 * @param time
	 * @return
	 */
	public static String formatDateTimeLong(Long time) {
		// An empty string is returned on failure. A null time unboxes inside the try and also
		// gives "". The pattern uses a 12-hour clock with a marker, in the default locale and time
		// zone.
		String _dateTimeLong = "";
		try {
			final SimpleDateFormat sdf = new SimpleDateFormat("dd/MM/yyyy hh:mm:ss a");
			_dateTimeLong = sdf.format(new Date(time));
		} catch (final Exception e) {
		}
		return _dateTimeLong;
	}

	/**
	 * format a time into string d MMMM yyyy h:mm:ss aa
	 * 
	 * @param time
	 * @return
	 */
	public static String formatLongDateTime(Long time) {
		String _longdateTime = "";
		try {
			final SimpleDateFormat sdf = new SimpleDateFormat("d MMMM yyyy h:mm:ss aa");
			_longdateTime = sdf.format(new Date(time));
		} catch (final Exception e) {
		}
		return _longdateTime;
	}

	/**
	 * format a date into string MMM dd, E
	 * 
	 * @param date
	 * @return
	 */
	public static String formatDayName(Date date) {
		String _dateDayNmae = "";
		try {
			final SimpleDateFormat sdf = new SimpleDateFormat("MMM dd, E");
			_dateDayNmae = sdf.format(date);
		} catch (final Exception e) {
		}
		return _dateDayNmae;
	}

	/**
	 * format a date into string MMMM, yyyy
	 * 
	 * @param date
	 * @return
	 */
	public static String formatMonthYear(Date date) {
		String _dateMothYear = "";
		try {
			final SimpleDateFormat sdf = new SimpleDateFormat("MMMM, yyyy");
			_dateMothYear = sdf.format(date);
		} catch (final Exception e) {
		}
		return _dateMothYear;
	}

	/**
	 * @return millis of the start of the current month
	 */
	public static long startOfMonthMillis() {
		final Calendar cal = Calendar.getInstance();
		final Calendar start = DateUtils.startOfDay(cal);
		start.set(Calendar.DAY_OF_MONTH, 1);
		start.set(Calendar.HOUR_OF_DAY, 0);
		start.clear(Calendar.MINUTE);
		start.clear(Calendar.SECOND);
		start.clear(Calendar.MILLISECOND);
		return start.getTimeInMillis();
	}

	/**
	 * format a time into string MMM d
	 * 
	 * @param timeStamp
	 * @return
	 */
	public static String formatMonthDay(Long timeStamp) {
		// "0" is returned on failure, including for a null stamp.
		String _monthDat = "0";
		try {
			final SimpleDateFormat sdf = new SimpleDateFormat("MMM d");
			_monthDat = sdf.format(new Date(timeStamp));
		} catch (final Exception e) {
		}
		return _monthDat;
	}

	/**
	 * format a time into string E, MMM d, yyyy
	 * 
	 * @param timeStamp
	 * @return
	 */
	public static String formatWeekdayDate(Long timeStamp) {
		String _monthDat = "0";
		try {
			final SimpleDateFormat sdf = new SimpleDateFormat("E, MMM d, yyyy");
			_monthDat = sdf.format(new Date(timeStamp));
		} catch (final Exception e) {
		}
		return _monthDat;
	}

}
