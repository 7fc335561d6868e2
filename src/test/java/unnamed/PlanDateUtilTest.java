package unnamed;

import static org.junit.Assert.assertEquals;

import harsha.smx.plan.PlanSettingsObject;

import java.util.Calendar;

import org.junit.Test;

public class PlanDateUtilTest {

	/** Today only, and weekly from today's, tomorrow's and yesterday's weekday. */
	@Test
	public void todayOnlyAndWeeklyCycles() {
		assertRange(0, 0, range(0, 0, 0, 0, 0, 0));
		int weekday = Calendar.getInstance().get(Calendar.DAY_OF_WEEK) - 1;
		assertRange(0, 6, range(0, 1, weekday, 0, 0, 0));
		assertRange(-6, 0, range(0, 1, (weekday + 1) % 7, 0, 0, 0));
		assertRange(-1, 5, range(0, 1, (weekday + 6) % 7, 0, 0, 0));
	}

	/** Monthly: from the start day's last date on or before today to the day before its next; a
	 * month shorter than the start day starts on its last day. */
	@Test
	public void monthlyCycle() {
		int today = Calendar.getInstance().get(Calendar.DAY_OF_MONTH);
		for (int day : new int[] { 1, today, (today % 28) + 1, 31 }) {
			int months = monthDay(day, 0).get(Calendar.DAY_OF_MONTH) <= today ? 0 : -1;
			long[] range = range(0, 2, 0, day - 1, 0, 0);
			assertEquals(format(monthDay(day, months).getTimeInMillis()).substring(0, 11) + "00:00", format(range[0]));
			Calendar end = monthDay(day, months + 1);
			end.add(Calendar.DAY_OF_MONTH, -1);
			assertEquals(format(end.getTimeInMillis()).substring(0, 11) + "23:59", format(range[1]));
		}
	}

	/** The start day in the month months from now, or that month's last day when it is shorter. */
	private static Calendar monthDay(int day, int months) {
		Calendar cal = Calendar.getInstance();
		cal.set(Calendar.DAY_OF_MONTH, 1);
		cal.add(Calendar.MONTH, months);
		cal.set(Calendar.DAY_OF_MONTH, Math.min(day, cal.getActualMaximum(Calendar.DAY_OF_MONTH)));
		return cal;
	}

	/** Every 30 days from a date: the 30-day period holding today, however many have passed. */
	@Test
	public void thirtyDayCycle() {
		assertRange(-10, 19, range(0, 3, 0, 0, daysAgo(10), 0));
		assertRange(0, 29, range(0, 3, 0, 0, daysAgo(30), 0));
		assertRange(-15, 14, range(0, 3, 0, 0, daysAgo(45), 0));
		assertRange(-29, 0, range(0, 3, 0, 0, daysAgo(59), 0));
	}

	/** Prepaid: from the start date's day for the days valid, whatever the duration type. */
	@Test
	public void prepaidRange() {
		Calendar start = Calendar.getInstance();
		start.clear();
		start.set(2024, Calendar.FEBRUARY, 27, 10, 30);
		long[] range = range(1, 2, 0, 0, start.getTimeInMillis(), 3);
		assertEquals("2024-02-27 00:00", format(range[0]));
		assertEquals("2024-02-29 23:59", format(range[1]));
		range = range(1, 0, 0, 0, start.getTimeInMillis(), 1);
		assertEquals("2024-02-27 23:59", format(range[1]));
	}

	private static long[] range(int type, int duration, int weekStart, int monthStart, long customStart, int daysValid) {
		PlanSettingsObject plan = new PlanSettingsObject();
		plan.planType = type;
		plan.planDurationType = duration;
		plan.weekStartDay = weekStart;
		plan.monthStartDay = monthStart;
		plan.customStartDate = customStart;
		plan.prepaidDaysValid = daysValid;
		return PlanDateUtil.getPlanRange(plan);
	}

	private static long daysAgo(int days) {
		Calendar cal = Calendar.getInstance();
		cal.add(Calendar.DAY_OF_YEAR, -days);
		return cal.getTimeInMillis();
	}

	/** The range runs from the start of the day first days from today to the end of the day last. */
	private static void assertRange(int first, int last, long[] range) {
		Calendar cal = Calendar.getInstance();
		cal.add(Calendar.DAY_OF_YEAR, first);
		assertEquals(format(cal.getTimeInMillis()).substring(0, 11) + "00:00", format(range[0]));
		cal.add(Calendar.DAY_OF_YEAR, last - first);
		assertEquals(format(cal.getTimeInMillis()).substring(0, 11) + "23:59", format(range[1]));
	}

	private static String format(long millis) {
		return String.format("%tF %<tR", millis);
	}
}
