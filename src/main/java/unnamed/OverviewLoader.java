/*
 * Builds five overview items in the background, in this order: today, this week, this month, this
 * year and the all-time total. Results pass through cacheAndDeliver, which keeps the list in
 * cachedItems and forwards it only while the loader is not reset. onStartLoading redelivers a
 * cached list at once and reloads only when content changed or nothing is cached. onStopLoading
 * cancels, and onReset cancels and drops the cache. Day, month and year come from SmsStats, while
 * the week and total are summed here.
 */
package unnamed;

import android.content.Context;
import android.database.Cursor;
import android.support.v4.content.AsyncTaskLoader;

import harsha.smx.R;
import harsha.smx.db.DataProvider;
import harsha.smx.view.ItemObject;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;

final class OverviewLoader extends AsyncTaskLoader {

    /**
     * Last delivered list. It is null before the first delivery and after reset, which makes the
     * next start load afresh.
     */
    private ArrayList cachedItems;

    // caches the loaded list before passing it on
    @Override
    public final void deliverResult(Object data) {
        cacheAndDeliver((ArrayList) data);
    }

    // builds the overview list in the background
    @Override
    public final Object loadInBackground() {
        return buildItems();
    }


    public OverviewLoader(Context context) {
        super(context);
    }


    /**
     * The reset check keeps a late background result from being cached or handed on after the
     * loader was discarded.
     */
    private void cacheAndDeliver(ArrayList s) {
        if (!isReset()) {
            cachedItems = s;
            super.deliverResult(s);
        }
    }

    // delivers the cached items and loads again when needed
    @Override
    protected final void onStartLoading() {
        if (cachedItems != null) {
            cacheAndDeliver(cachedItems);
        }
        if (takeContentChanged() || cachedItems == null) {
            forceLoad();
        }
    }

    @Override
    protected final void onStopLoading() {
        cancelLoad();
    }

    @Override
    protected final void onReset() {
        super.onReset();
        cancelLoad();
        cachedItems = null;
    }


    private ArrayList buildItems() {
        ArrayList itemObjects;
        try {
            // d is today's midnight and is the reference date for every item.
            Date d = DateUtils.startOfDay(Calendar.getInstance()).getTime();
            Context c = getContext();

            itemObjects = new ArrayList();
            Calendar temp;
            itemObjects.add(SmsStats.getDayItem(c, d, true));

            temp = Calendar.getInstance();
            temp.setTime(d);
            // Moving to the locale's first weekday stays in the current week. For example, with
            // Sunday first and today Wednesday, temp moves back to Sunday, and adding 6 lands on
            // Saturday.
            temp.set(Calendar.DAY_OF_WEEK, temp.getFirstDayOfWeek());
            Long start = DateUtils.startOfDay(temp).getTimeInMillis();
            String startString = String.valueOf(start);
            temp.add(Calendar.DAY_OF_WEEK, 6); // set to last day of the week
            Long end = DateUtils.startOfDay(temp).getTimeInMillis();
            String endString = String.valueOf(end);
            String title = "#" + String.valueOf(temp.get(Calendar.WEEK_OF_YEAR)) +
                    ": " + DateUtils.formatMonthDay(start) + " - " +
                    DateUtils.formatMonthDay(end);
            String subtitle = c.getResources().getString(R.string.dur_week);
            // starts counting for the whole week
            Cursor tc = c.getContentResolver().query(DataProvider.DATA_URI, new String[]{"SUM(sent)", "SUM(inbox)"},
                    "date BETWEEN ? AND ?", new String[]{startString, endString}, null);

            // Both bounds are midnights and BETWEEN is inclusive, so rows dated at any of the
            // seven day starts are summed.
            ItemObject weekItem = new ItemObject(subtitle, 0, 0, start, end, title); // default (empty)
            if (tc.getCount() > 0) { // if there are results, accumulate them
                tc.moveToFirst();
                int sent = SmsUtils.clampNonNegative(tc.getInt(0));
                int inbox = SmsUtils.clampNonNegative(tc.getInt(1));
                weekItem = new ItemObject(subtitle, sent, inbox, start, end, title);
            }
            tc.close();
            itemObjects.add(weekItem);

            itemObjects.add(SmsStats.getMonthItem(c, d, true));

            itemObjects.add(SmsStats.getYearItem(c, d));

            subtitle = c.getResources().getString(R.string.dur_total);

            Cursor tcTotal = c.getContentResolver().query(DataProvider.DATA_URI, new String[]{"SUM(sent)", "SUM(inbox)"},
                    null, null, null);

            // The total covers no period, so its bounds are 0 and its subtitle is empty.
            ItemObject totalItem = new ItemObject(subtitle, 0, 0, 0L, 0L, ""); // default (empty)
            if (tcTotal.getCount() > 0) {
                tcTotal.moveToFirst();
                int sent = SmsUtils.clampNonNegative(tcTotal.getInt(0));
                int inbox = SmsUtils.clampNonNegative(tcTotal.getInt(1));
                totalItem = new ItemObject(subtitle, sent, inbox, 0L, 0L, ""); // no period/subtitle
            }
            tcTotal.close();
            itemObjects.add(totalItem);
        } catch (Exception e) {
            // On failure the error is logged and the result is null, which leaves the list without
            // an adapter.
            Logger.logException(e);
            itemObjects = null;
        }
        return itemObjects;
    }
}
