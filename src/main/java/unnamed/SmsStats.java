package unnamed;

import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.provider.ContactsContract;

import harsha.smx.R;
import harsha.smx.db.DataProvider;
import harsha.smx.view.ItemObject;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collection;
import java.util.Date;

/**
 * Static class for computing SMS item objects out of the database
 */
public final class SmsStats {

    /**
     * returns ItemObject containing the SMS count of the given day, and some time related metadata
     *
     * @param c        context
     * @param d        date
     * @param fullName if true return 'Today' in title instead of the formatted day
     * @return itemObject
     */
    public static ItemObject getDayItem(final Context c, final Date d, boolean fullName) {
        // The daily lookup matches the date column exactly, so the time of day is stripped first;
        // an unstripped value would match no rows.
        Calendar temp = Calendar.getInstance();
        temp.setTime(d);
        DateUtils.startOfDay(temp);
        Date stripDate = temp.getTime();
        String title;
        String subtitle = "";
        Long start = stripDate.getTime();
        // A single-day item has no end; only start marks the day.
        Long end = 0L;

        Cursor tc = c.getContentResolver().query(DataProvider.DATA_URI, new String[]{"SUM(sent)", "SUM(inbox)"},
                "date = ?", new String[]{String.valueOf(start)}, null); // WHERE date = start;

        // With fullName the title is the today label whatever d is, so fullName fits only when d
        // is the current day.
        if (fullName) {
            title = c.getResources().getString(R.string.dur_today);
            subtitle = DateUtils.formatWeekdayDate(start);
        } else {
            title = DateUtils.formatDayName(stripDate);
            Date now = Calendar.getInstance().getTime();
            if (stripDate == null || now == null) {
                throw new IllegalArgumentException("The dates must not be null");
            }
            // Both calendars use the default time zone, so "today" means the same local calendar
            // day.
            Calendar dayCalendar = Calendar.getInstance();
            dayCalendar.setTime(stripDate);
            Calendar nowCalendar = Calendar.getInstance();
            nowCalendar.setTime(now);
            if (dayCalendar == null || nowCalendar == null) {
                throw new IllegalArgumentException("The dates must not be null");
            }
            // same era, year and day of year: the given day is today
            if (dayCalendar.get(Calendar.ERA) == nowCalendar.get(Calendar.ERA)
                    && dayCalendar.get(Calendar.YEAR) == nowCalendar.get(Calendar.YEAR)
                    && dayCalendar.get(Calendar.DAY_OF_YEAR) == nowCalendar.get(Calendar.DAY_OF_YEAR)) {
                subtitle = c.getString(R.string.dur_today);
            }
        }

        // A zero item is built first, so an empty cursor still yields an entry for the day.
        ItemObject dayItem = new ItemObject(title, 0, 0, start, end, subtitle); // default (empty)

        if (tc.getCount() > 0) { // if there are results, accumulate them
            tc.moveToFirst();
            int sent = SmsUtils.clampNonNegative(tc.getInt(0));
            int inbox = SmsUtils.clampNonNegative(tc.getInt(1));
            dayItem = new ItemObject(title, sent, inbox, start, end, subtitle);
        }
        // The cursor is closed on every path before returning.
        tc.close();
        return dayItem;
    }

    /**
     * Returns an ItemObject containing the SMS counters of the month of the given date
     *
     * @param c        context
     * @param d        date
     * @param fullName boolean
     * @return itemObject
     */
    public static ItemObject getMonthItem(final Context c, final Date d, boolean fullName) {
        Calendar temp = Calendar.getInstance();
        temp.setTime(d);
        // Moving to day 1 before stripping the time makes start the first moment of the month.
        temp.set(Calendar.DAY_OF_MONTH, 1); // set to beginning of the month
        Long start = DateUtils.startOfDay(temp).getTimeInMillis(); // cleanup time
        String startString = String.valueOf(start);
        // Adds one day less than the month length to land on the last day, e.g. a 30-day month
        // adds 29 and reaches day 30.
        temp.add(Calendar.DAY_OF_MONTH, temp.getActualMaximum(Calendar.DAY_OF_MONTH) - 1); // last day of month
        // end is the start of the last day, not its end, so the inclusive BETWEEN still picks up
        // that day's row.
        Long end = DateUtils.startOfDay(temp).getTimeInMillis(); // cleanup time
        String endString = String.valueOf(end);

        // The first-run month is labelled as the month where counting began.
        Calendar first = PlanPrefs.getFirstRunCalendar(c);
        Calendar today = Calendar.getInstance();
        String title;
        String subtitle = "";
        if (fullName) { // if fullname, subtitle is month+year
            title = c.getResources().getString(R.string.dur_month);
            subtitle = DateUtils.formatMonthYear(d);
        } else {
            title = DateUtils.formatMonthYear(d);
            // temp now sits on the month's last day, still inside the same month, so the month
            // checks are unaffected.
            boolean isFirstMonth = DateUtils.isSameMonth(temp, first);
            boolean isCurrentMonth = DateUtils.isSameMonth(temp, today);
            // When counting began in the current month, both labels are joined.
            if (isFirstMonth && isCurrentMonth) {
                subtitle = c.getString(R.string.count_start) + " - " + c.getString(R.string.current);
            } else if (isFirstMonth) {
                subtitle = c.getString(R.string.count_start);
            } else if (isCurrentMonth) {
                subtitle = c.getString(R.string.current);
            }
        }

        // starts counting for the whole month
        Cursor tc = c.getContentResolver().query(DataProvider.DATA_URI, new String[]{"SUM(sent)", "SUM(inbox)"},
                "date BETWEEN ? AND ?", new String[]{startString, endString}, null);
        // The item defaults to zero counts when the query returns no row.
        ItemObject monthItem = new ItemObject(title, 0, 0, start, end, subtitle); // default (empty)

        if (tc.getCount() > 0) { //if there are results, accumulate them
            tc.moveToFirst();
            int sent = SmsUtils.clampNonNegative(tc.getInt(0));
            int inbox = SmsUtils.clampNonNegative(tc.getInt(1));
            monthItem = new ItemObject(title, sent, inbox, start, end, subtitle);
        }

        tc.close();
        return monthItem;
    }

    /**
     * Returns an ItemObject containing the SMS counters of the year of the given date
     *
     * @param c       context
     * @param thisDay date
     * @return itemObject
     */
    public static ItemObject getYearItem(final Context c, final Date thisDay) {
        ItemObject total;
        Calendar temp = Calendar.getInstance();
        temp.setTime(thisDay);
        // Day 1 of the year, so start is the first moment of the year.
        temp.set(Calendar.DAY_OF_YEAR, 1);
        Long start = DateUtils.startOfDay(temp).getTimeInMillis(); // first day of the year, cleaned up
        String startString = String.valueOf(start);
        // Adds one day less than the year length, e.g. 364 in a 365-day year and 365 in a leap
        // year; both reach the year's last day.
        temp.add(Calendar.DAY_OF_YEAR, temp.getActualMaximum(Calendar.DAY_OF_YEAR) - 1); // last day of the year
        Long end = DateUtils.startOfDay(temp).getTimeInMillis(); // cleanup and set second limit
        String endString = String.valueOf(end);
        String title = c.getResources().getString(R.string.dur_year);
        // The year is read after moving to the last day, which is still in the same year.
        String subtitle = String.valueOf(temp.get(Calendar.YEAR));
        Cursor tc = c.getContentResolver().query(DataProvider.DATA_URI, new String[]{"SUM(sent)", "SUM(inbox)"},
                "date BETWEEN ? AND ?", new String[]{startString, endString}, null);

        total = new ItemObject(title, 0, 0, start, end, subtitle); // default (empty)
        if (tc.getCount() > 0) { //if there are results, accumulate them
            tc.moveToFirst();
            int sent = SmsUtils.clampNonNegative(tc.getInt(0));
            int inbox = SmsUtils.clampNonNegative(tc.getInt(1));
            total = new ItemObject(title, sent, inbox, start, end, subtitle);
        }
        tc.close();
        return total;
    }

    /**
     * return list of ItemObjects, one for each day within the month in the given calendar (up to today in the current month)
     *
     * @param c            context
     * @param selectedCald calender object
     * @return list of dailyItems
     */
    public static Collection getDailyItems(final Context c, final Calendar selectedCald) {
        // when viewing a month, show days within that month
        ArrayList dailyItems = new ArrayList<>(); // default empty
        Calendar calendar = DateUtils.startOfDay(selectedCald);
        Calendar today = Calendar.getInstance();
        int daysInMonth;

        // In the current month the list stops at today, so no future days appear.
        if (DateUtils.isSameMonth(calendar, today)) { // get current day or last day of month
            daysInMonth = today.get(Calendar.DAY_OF_MONTH);
        } else {
            daysInMonth = calendar.getActualMaximum(Calendar.DAY_OF_MONTH);
        }
        // start at the last day of the month and go down
        Calendar dayCalendar = DateUtils.startOfDay(calendar);

        // Days are added newest first, from daysInMonth down to 1; the list order follows.
        for (int i = daysInMonth; i > 0; i--) { // start from the bottom of the month (up to date) and move day by day
            dayCalendar.set(Calendar.DAY_OF_MONTH, i);
            ItemObject dayItem = getDayItem(c, dayCalendar.getTime(), false);
            dailyItems.add(dayItem);
        }
        return dailyItems;
    }

    /**
     * return a list of ItemObjects representing each month in the year containing the given date
     *
     * @param c    context
     * @param curr calender object
     * @return list of monthlyItems
     */
    public static Collection getMonthlyItems(final Context c, final Calendar curr) {

        ArrayList monthlyItems = new ArrayList<>(); // default empty
        Calendar calendar = DateUtils.startOfDay(curr);
        Calendar today = Calendar.getInstance();

        // return all months of current year from first sync month to current month
        int start = 0, end = 11; // default to the whole year
        Calendar firstRun = PlanPrefs.getFirstRunCalendar(c);
        // A year that holds the first run starts at the first-run month; months are 0-based, 0
        // being January.
        if (DateUtils.isSameYear(calendar, firstRun)) { // if syncing this year, limit to first sync month
            start = firstRun.get(Calendar.MONTH);
        }
        // The current year ends at the current month.
        if (DateUtils.isSameYear(calendar, today)) { // if this year, limit to current date
            end = today.get(Calendar.MONTH);
        }

        // Day 1 keeps each month from rolling into the next when the date is the 29th to 31st.
        calendar.set(Calendar.DAY_OF_MONTH, 1);
        // Newest month comes first; when start is greater than end, nothing is added and the list
        // stays empty.
        for (int i = end; i >= start; i--) { // i = 11 (DEC) .. 0 (JAN)
            // for each month until the start of the year; starts at December
            calendar.set(Calendar.MONTH, i);
            ItemObject monthItem = getMonthItem(c, calendar.getTime(), false);
            monthlyItems.add(monthItem);
        }
        return monthlyItems;
    }

    /**
     * get contacts for day and return ItemObjects list
     *
     * @param c    context
     * @param time date in milli-seconds
     * @return list of contact items for a day
     */
    public static ArrayList getContactItemsForDay(final Context c, final Long time) {
        // get all unique contacts
        String UNIQUE_CONTACTS = "DISTINCT number"; // inbox/sent counters
        // One summing query runs per distinct number, so the cost grows with the number of
        // contacts that day.
        Cursor uniqueContactsCur = c.getContentResolver().query(DataProvider.DATA_URI, new String[]{UNIQUE_CONTACTS},
                "date = ?", new String[]{String.valueOf(time)}, null); // WHERE date = d
        // Stays null, not an empty list, when no number has rows for the day.
        ArrayList contactItems = null;
        if (uniqueContactsCur.getCount() > 0) {// more than zero entries exist
            contactItems = new ArrayList();
            uniqueContactsCur.moveToFirst(); // start at the top
            for (int i = 0; i < uniqueContactsCur.getCount(); i++) { // for each contact
                Cursor contactCur = c.getContentResolver().query(DataProvider.DATA_URI, new String[]{"SUM(sent), SUM(inbox)"},
                        "number = ? AND date = ?", new String[]{uniqueContactsCur.getString(0), String.valueOf(time)}, null);
                if (contactCur.getCount() > 0) { // sent and inbox values exist
                    contactCur.moveToFirst();
                    int sent = SmsUtils.clampNonNegative(contactCur.getInt(0));
                    int inbox = SmsUtils.clampNonNegative(contactCur.getInt(1));
                    // When the lookup finds no contact, name equals the number, so the subtitle
                    // below comes out empty.
                    String name = getContactName(c, uniqueContactsCur.getString(0));
                    //if name is same as contact, don't redundantly show #'s as sub-title
                    String subtitle = name.contains(uniqueContactsCur.getString(0)) ? "" : uniqueContactsCur.getString(0);
                    // A day item carries only its start; the end is 0.
                    ItemObject contact = new ItemObject(name, sent, inbox, time, 0L, subtitle);
                    contactItems.add(contact);
                }
                contactCur.close();
                uniqueContactsCur.moveToNext();
            }
        }
        uniqueContactsCur.close();
        return contactItems;
    }

    /**
     * get contacts for time period and return ItemObjects list
     *
     * @param c  context
     * @param t1 first time ms
     * @param t2 second time ms
     * @return list of contact items for the period
     */
    public static ArrayList getContactItemsForRange(final Context c, final Long t1, final Long t2) {
        // get all unique contacts
        String UNIQUE_CONTACTS = "DISTINCT number"; // inbox/sent counters
        // cleanup times to point to start of the day in the given range
        final String start = String.valueOf(DateUtils.startOfDayMillis(t1));
        final String end = String.valueOf(DateUtils.startOfDayMillis(t2));
        // The distinct numbers and the sums below use the same day-stripped bounds.
        Cursor uniqueContactsCur = c.getContentResolver().query(DataProvider.DATA_URI, new String[]{UNIQUE_CONTACTS},
                "date BETWEEN ? AND ?", new String[]{start, end}, null); // WHERE date BETWEEN start AND end
        ArrayList contactItems = null;

        if (uniqueContactsCur.getCount() > 0) {// more than zero entries exist
            contactItems = new ArrayList();
            uniqueContactsCur.moveToFirst(); // start at the top
            for (int i = 0; i < uniqueContactsCur.getCount(); i++) { // for each contact
                Cursor contactCur = c.getContentResolver().query(DataProvider.DATA_URI, new String[]{"SUM(sent), SUM(inbox)"},
                        "number = ? AND date BETWEEN ? AND ?", new String[]{uniqueContactsCur.getString(0), start, end}, null);
                if (contactCur.getCount() > 0) { // sent and inbox values exist
                    contactCur.moveToFirst();
                    int sent = SmsUtils.clampNonNegative(contactCur.getInt(0));
                    int inbox = SmsUtils.clampNonNegative(contactCur.getInt(1));
                    String name = getContactName(c, uniqueContactsCur.getString(0));
                    //if name is same as contact, don't redundantly show #'s as sub-title
                    String subtitle = name.contains(uniqueContactsCur.getString(0)) ? "" : uniqueContactsCur.getString(0);
                    // Items keep the raw t1 and t2, not the stripped bounds.
                    ItemObject contact = new ItemObject(name, sent, inbox, t1, t2, subtitle);
                    contactItems.add(contact);
                }
                contactCur.close();
                uniqueContactsCur.moveToNext();
            }
        }
        uniqueContactsCur.close();
        return contactItems;
    }

    /**
     * counts the messages since t1 within the days of the given range, including the stored offsets
     */
    public static ItemObject getNamedItem(final Context c, final Long t1, final Long t2, final String title, final String subtitle) {
        // The date bounds select whole days, and time >= t1 then drops messages earlier than t1 on
        // the first day.
        final String startString = String.valueOf(DateUtils.startOfDayMillis(t1)),
                endString = String.valueOf(DateUtils.startOfDayMillis(t2));
        // start counting for the given time range
        Cursor tc = c.getContentResolver().query(DataProvider.COMBINED_URI, new String[]{"SUM(sent)", "SUM(inbox)"},
                "date BETWEEN ? AND ? AND time >= ?", new String[]{startString, endString, String.valueOf(t1)}, null);
        ItemObject namedItem = new ItemObject(title, 0, 0, t1, t2, subtitle); // default (empty)

        if (tc.getCount() > 0) { // if there are results, accumulate them
            tc.moveToFirst();
            // The stored offsets are added before clamping, so a negative offset can reduce a
            // count but the result is clamped.
            int sent = SmsUtils.clampNonNegative(tc.getInt(0) +
                    PlanPrefs.getInt(c, "sms_offset_sent", 0));
            int inbox = SmsUtils.clampNonNegative(tc.getInt(1) +
                    PlanPrefs.getInt(c, "sms_offset_received", 0));
            namedItem = new ItemObject(title, sent, inbox, t1, t2, subtitle);
        }

        tc.close();
        namedItem.markChecked();
        return namedItem;
    }

    /**
     * Works on the time column with raw bounds and no day stripping; both ends are inclusive.
     * Returns null when no number falls in the range.
     */
    public static ArrayList getContactItemsByTime(final Context c, final Long t1, final Long t2) {
        // get all unique contacts
        String UNIQUE_CONTACTS = "DISTINCT number"; // inbox/sent counters
        Cursor uniqueContactsCur = c.getContentResolver().query(DataProvider.COMBINED_URI, new String[]{UNIQUE_CONTACTS},
                "time BETWEEN ? AND ?", new String[]{String.valueOf(t1), String.valueOf(t2)}, null); // WHERE time BETWEEN t1 AND t2
        ArrayList contactItems = null;
        final String start = String.valueOf(t1);
        final String end = String.valueOf(t2);

        if (uniqueContactsCur.getCount() > 0) {// more than zero entries exist
            contactItems = new ArrayList();
            uniqueContactsCur.moveToFirst(); // start at the top
            for (int i = 0; i < uniqueContactsCur.getCount(); i++) { // for each contact
                Cursor contactCur = c.getContentResolver().query(DataProvider.COMBINED_URI, new String[]{"SUM(sent), SUM(inbox)"},
                        "number = ? AND time BETWEEN ? AND ?", new String[]{uniqueContactsCur.getString(0), start, end}, null);
                if (contactCur.getCount() > 0) { // sent and inbox values exist
                    contactCur.moveToFirst();
                    int sent = SmsUtils.clampNonNegative(contactCur.getInt(0));
                    int inbox = SmsUtils.clampNonNegative(contactCur.getInt(1));
                    String name = getContactName(c, uniqueContactsCur.getString(0));
                    //if name is same as contact, don't redundantly show #'s as sub-title
                    String subtitle = name.contains(uniqueContactsCur.getString(0)) ? "" : uniqueContactsCur.getString(0);
                    ItemObject contact = new ItemObject(name, sent, inbox, t1, t2, subtitle);
                    contactItems.add(contact);
                }
                contactCur.close();
                uniqueContactsCur.moveToNext();
            }
        }
        uniqueContactsCur.close();
        return contactItems;
    }

    /**
     * Totals per number over all stored days; returns null when the table holds no numbers.
     */
    public static ArrayList getAllContactItems(final Context c) {
        // get all unique contacts
        String UNIQUE_CONTACTS = "DISTINCT number"; // inbox/sent counters
        Cursor uniqueContactsCur = c.getContentResolver().query(DataProvider.DATA_URI, new String[]{UNIQUE_CONTACTS},
                null, null, null);
        ArrayList contactItems = null;

        if (uniqueContactsCur.getCount() > 0) {// more than zero entries exist
            contactItems = new ArrayList();
            uniqueContactsCur.moveToFirst(); // start at the top
            for (int i = 0; i < uniqueContactsCur.getCount(); i++) { // for each contact
                Cursor contactCur = c.getContentResolver().query(DataProvider.DATA_URI, new String[]{"SUM(sent), SUM(inbox)"},
                        "number = ?", new String[]{uniqueContactsCur.getString(0)}, null);
                if (contactCur.getCount() > 0) { // sent and inbox values exist
                    contactCur.moveToFirst();
                    int sent = SmsUtils.clampNonNegative(contactCur.getInt(0));
                    int inbox = SmsUtils.clampNonNegative(contactCur.getInt(1));
                    String name = getContactName(c, uniqueContactsCur.getString(0));
                    //if name is same as contact, don't redundantly show #'s as sub-title
                    String subtitle = name.contains(uniqueContactsCur.getString(0)) ? "" : uniqueContactsCur.getString(0);
                    // No period applies, so start and end are both 0.
                    ItemObject contact = new ItemObject(name, sent, inbox, 0L, 0L, subtitle);
                    contactItems.add(contact);
                }
                contactCur.close();
                uniqueContactsCur.moveToNext();
            }
        }
        uniqueContactsCur.close();
        return contactItems;
    }

    /**
     * returns caller/contact name based on the given phone number
     *
     * @param c  context
     * @param in phone #
     * @return name
     */
    public static String getContactName(final Context c, final String in) {
        Cursor cursor;
        // Defaults to the number itself, which is returned when no contact matches or the lookup
        // throws.
        String name = in;
        try {
            String[] projection = new String[]{
                    ContactsContract.PhoneLookup.DISPLAY_NAME,
                    ContactsContract.PhoneLookup.NUMBER,
            };
            // The number is encoded because it becomes a path segment of the lookup URI.
            Uri uri = Uri.withAppendedPath(ContactsContract.PhoneLookup.CONTENT_FILTER_URI, Uri.encode(in));
            cursor = c.getContentResolver().query(uri, projection, null, null, null);
            if (cursor.moveToFirst()) {
                name = cursor.getString(cursor.getColumnIndex(ContactsContract.PhoneLookup.DISPLAY_NAME));
            } // can't find contact with given in, so return in as is

            cursor.close();
        } catch (Exception e) {
            // Any failure is logged and the number is returned unchanged.
            Logger.logException(e); // log only on exception
        }
        return name;
    }
}
