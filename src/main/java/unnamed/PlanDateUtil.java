package unnamed;

import harsha.smx.plan.PlanSettingsObject;

import java.util.Calendar;

public final class PlanDateUtil {
    /**
     * Moves a cycle start forward by whole intervals of days so it lands near now, after
     * truncating it through DateUtils.
     */
    public static Calendar alignedCalendar(final long timeMillis, final int interval) {
        final Calendar cal = Calendar.getInstance();
        cal.setTimeInMillis(timeMillis);
        DateUtils.truncateToMinuteInterval(cal);
        final Calendar now = Calendar.getInstance();
        final int diff = DateUtils
                .daysBetween(cal.getTimeInMillis(), now.getTimeInMillis());
        // Shifts only when more than one interval has passed. A diff of 65 with interval 30 adds
        // 60 days; a diff of 30 adds nothing.
        if (diff > interval) cal.add(Calendar.DAY_OF_YEAR, ((diff - 1) / interval)
                * interval);
        return cal;
    }

    /**
     * Sets the day of the month, clamped to the month's length.
     */
    private static void setMonthDay(final Calendar cal, final int day) {
        cal.set(Calendar.DAY_OF_MONTH, Math.min(day, cal.getActualMaximum(Calendar.DAY_OF_MONTH)));
    }

    /**
     * Returns {start, end} in millis. planType 1 is a single fixed run. Otherwise planDurationType picks
     * a weekly, monthly or 30-day cycle, and any other value gives today only.
     */
    public static long[] getPlanRange(final PlanSettingsObject obj) {
        long[] rangeMillis;
        if (obj.planType == 1) {
            rangeMillis = new long[2];
            final Calendar calendar = Calendar.getInstance();
            calendar.setTimeInMillis(obj.customStartDate);
            DateUtils.startOfDay(calendar);
            rangeMillis[0] = calendar.getTimeInMillis();
            // prepaidDaysValid 7 covers the start day and six more.
            calendar.add(Calendar.DAY_OF_YEAR, obj.prepaidDaysValid - 1);
            rangeMillis[1] = DateUtils.endOfDay(calendar).getTimeInMillis();
        } else switch (obj.planDurationType) {
            case 2:
                // monthStartDay is zero-based. The day is clamped to this month's length, so 31
                // becomes 30 in a 30-day month.
                final int startDate = obj.monthStartDay + 1;
                rangeMillis = new long[2];
                final Calendar now = Calendar.getInstance();
                // The date keeps the current time of day, so a start falling today does not count
                // as future.
                final Calendar calendar = (Calendar) now.clone();
                setMonthDay(calendar, startDate);
                // If in future set an earlier range
                if (calendar.getTimeInMillis() > now.getTimeInMillis()) {
                    calendar.add(Calendar.MONTH, -1);
                    setMonthDay(calendar, startDate);
                }
                DateUtils.startOfDay(calendar);
                rangeMillis[0] = calendar.getTimeInMillis();
                // The range ends the day before the next month's start day.
                calendar.add(Calendar.MONTH, 1);
                setMonthDay(calendar, startDate);
                calendar.add(Calendar.DAY_OF_MONTH, -1);
                rangeMillis[1] = DateUtils.endOfDay(calendar).getTimeInMillis();
                break;

            case 1:
                // weekStartDay is zero-based; +1 gives Calendar.SUNDAY (1) to SATURDAY (7).
                final int startDay = obj.weekStartDay + 1;
                rangeMillis = new long[2];
                final Calendar today = DateUtils.startOfDay(Calendar.getInstance());
                final Calendar weekStart = Calendar.getInstance();
                // The day is set within the current week, whose first day depends on the locale.
                weekStart.set(Calendar.DAY_OF_WEEK, startDay);
                DateUtils.startOfDay(weekStart);
                // If in future set an earlier range
                if (weekStart.getTimeInMillis() > today.getTimeInMillis()) {
                    weekStart.add(Calendar.WEEK_OF_YEAR, -1);
                }
                rangeMillis[0] = weekStart.getTimeInMillis();
                // Start plus six days makes seven in all.
                weekStart.add(Calendar.DAY_OF_WEEK, 6);
                rangeMillis[1] = DateUtils.endOfDay(weekStart).getTimeInMillis();
                break;

            case 3:
                rangeMillis = new long[2];
                // 30-day cycles counted from customStartDate.
                final Calendar cycleStart = DateUtils.startOfDay(alignedCalendar(obj.customStartDate, 30));
                rangeMillis[0] = cycleStart.getTimeInMillis();
                // 29 more days complete the 30-day range.
                cycleStart.add(Calendar.DAY_OF_YEAR, 29);
                rangeMillis[1] = DateUtils.endOfDay(cycleStart).getTimeInMillis();
                break;

            default:
                // Any other planDurationType covers today only.
                rangeMillis = new long[2];
                rangeMillis[0] = DateUtils.startOfDayMillis(
                        System.currentTimeMillis());
                final Calendar endOfToday = Calendar.getInstance();
                endOfToday.setTimeInMillis(System.currentTimeMillis());
                DateUtils.endOfDay(endOfToday);
                rangeMillis[1] = endOfToday.getTimeInMillis();
                break;
        }

        return rangeMillis;
    }
}
