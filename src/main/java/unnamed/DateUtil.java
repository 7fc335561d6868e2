/*
 * Date arithmetic on epoch milliseconds in the default time zone. daysBetween counts calendar days
 * inclusively, hoursBetween counts whole hours after rounding both ends down to a quarter hour,
 * and formatTimestamp renders an instant as short uppercase text. Both counting methods accept
 * their two arguments in either order.
 */
package unnamed;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

public final class DateUtil {

    /**
     * Only the difference of two results is used, so the constant offsets cancel. janFeb is -1 for
     * January and February, since (1 - 14) / 12 truncates to -1, and 0 from March on.
     */
    private static Integer julianDay(final Calendar date) {
        int year = date.get(Calendar.YEAR);
        // The formula expects months numbered from 1
        int month = date.get(Calendar.MONTH) + 1;
        int aug = 14;
        int day = date.get(Calendar.DAY_OF_MONTH);

        int century = year + 4800;
        int janFeb = (month - aug) / 12;
        int julianDay1 = day - 32075 - 1;
        int julianDay2 = (1461 * (century + janFeb)) / 4;
        int julianDay3 = (367 * (month - 2 - (janFeb * 12))) / 12;
        int julianDay4 = (3 * ((century + janFeb + 100) / 100)) / 4;

        int julianInt = julianDay1 + julianDay2 + julianDay3 - julianDay4;
        return Integer.valueOf(julianInt - 2400000);
    }

    /**
     * Adding one makes the count inclusive: the same day gives 1 and consecutive days give 2.
     */
    public static int daysBetween(final Long date1, final Long date2) {
        // Order
        long start, end;
        if (date1 <= date2) {
            start = date1;
            end = date2;
        } else {
            start = date2;
            end = date1;
        }
        Calendar startCal = Calendar.getInstance();
        Calendar endCal = Calendar.getInstance();
        startCal.setTimeInMillis(start);
        endCal.setTimeInMillis(end);
        startOfDay(startCal);
        startOfDay(endCal);

        // Return difference
        return julianDay(endCal).intValue() - julianDay(startCal).intValue() + 1;
    }

    public static int hoursBetween(final Long date1, final Long date2) {
        // Order
        long start, end;
        if (date1 <= date2) {
            start = date1;
            end = date2;
        } else {
            start = date2;
            end = date1;
        }
        Calendar startCal = Calendar.getInstance();
        Calendar endCal = Calendar.getInstance();
        startCal.setTimeInMillis(start);
        endCal.setTimeInMillis(end);

        // Example: 10:07 and 12:52 become 10:00 and 12:45, which are 9900 seconds apart.
        startCal = roundDownTo15Min(startCal);
        endCal = roundDownTo15Min(endCal);

        long diffSec = (endCal.getTimeInMillis() - startCal.getTimeInMillis()) / 1000;
        // diffSec / 3600 is long division, so partial hours are dropped before rounding: 9900
        // seconds gives 2.
        long diffHours = Math.round(diffSec / 3600);

        // Return difference
        return (int) diffHours;
    }

    public static Calendar startOfDay(final Calendar calendar) {
        calendar.set(Calendar.HOUR_OF_DAY, 0);
        calendar.clear(Calendar.MINUTE);
        calendar.clear(Calendar.SECOND);
        calendar.clear(Calendar.MILLISECOND);
        return calendar;
    }

    private static Calendar roundDownTo15Min(final Calendar calendar) {
        // Integer division floors the minute to a multiple of 15, so 37 becomes 30.
        final int minToSet = (calendar.get(Calendar.MINUTE) / 15) * 15;
        calendar.set(Calendar.MINUTE, minToSet);
        calendar.clear(Calendar.SECOND);
        calendar.clear(Calendar.MILLISECOND);
        return calendar;
    }

    public static String formatTimestamp(final long time) {
        return formatDate(new Date(time));
    }

    /**
     * Uses the default locale; if formatting throws, the empty initial string is returned. Example
     * in an English locale: MON, 3 MAR 14:05.
     */
    private static String formatDate(final Date date) {
        String stringResult = "";
        try {
            DateFormat df = new SimpleDateFormat("EEE, d MMM HH:mm");
            stringResult = df.format(date).toUpperCase();
        } catch (Exception e) {
        }
        return stringResult;
    }
}
