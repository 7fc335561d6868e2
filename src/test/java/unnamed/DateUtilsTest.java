package unnamed;

import static org.junit.Assert.assertEquals;

import java.util.Calendar;

import org.junit.Test;

/** DateUtils (date4j) and DateUtil (day numbers): the day and hour counts the pages and the counter use. */
public class DateUtilsTest {

	private static long at(int year, int month, int day, int hour, int minute) {
		Calendar cal = Calendar.getInstance();
		cal.clear();
		cal.set(year, month, day, hour, minute);
		return cal.getTimeInMillis();
	}

	private static void assertDays(int expected, long a, long b) {
		assertEquals(expected, DateUtils.daysBetween(a, b));
		assertEquals(expected, DateUtils.daysBetween(b, a));
		assertEquals(expected, DateUtil.daysBetween(a, b));
		assertEquals(expected, DateUtil.daysBetween(b, a));
	}

	/** Calendar days counted inclusively, in either order, across month, year and leap-day ends. */
	@Test
	public void daysBetweenCountsBothEndDays() {
		long jan10 = at(2024, Calendar.JANUARY, 10, 23, 30);
		assertDays(1, jan10, jan10);
		assertDays(2, jan10, at(2024, Calendar.JANUARY, 11, 0, 10));
		assertDays(3, at(2024, Calendar.JANUARY, 10, 0, 10), at(2024, Calendar.JANUARY, 12, 23, 50));
		assertDays(4, at(2023, Calendar.DECEMBER, 30, 12, 0), at(2024, Calendar.JANUARY, 2, 12, 0));
		assertDays(3, at(2024, Calendar.FEBRUARY, 28, 12, 0), at(2024, Calendar.MARCH, 1, 12, 0));
	}

	/**
	 * DateUtils counts from the first time's hour to the end of the second time's day, plus one;
	 * DateUtil counts whole hours between quarter hours, in either order.
	 */
	@Test
	public void hoursBetween() {
		long evening = at(2024, Calendar.JANUARY, 10, 22, 30);
		assertEquals(3, DateUtils.hoursBetween(evening, at(2024, Calendar.JANUARY, 10, 23, 59)));
		assertEquals(27, DateUtils.hoursBetween(evening, at(2024, Calendar.JANUARY, 11, 5, 0)));

		long a = at(2024, Calendar.JANUARY, 10, 10, 14), b = at(2024, Calendar.JANUARY, 10, 12, 44);
		assertEquals(2, DateUtil.hoursBetween(a, b));
		assertEquals(2, DateUtil.hoursBetween(b, a));
		assertEquals(1, DateUtil.hoursBetween(at(2024, Calendar.JANUARY, 10, 10, 16), at(2024, Calendar.JANUARY, 10, 11, 15)));
		assertEquals(0, DateUtil.hoursBetween(at(2024, Calendar.JANUARY, 10, 10, 46), at(2024, Calendar.JANUARY, 10, 11, 44)));
	}
}
