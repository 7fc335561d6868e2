/*
 * Loads a Bundle of statistics items for the given calendar off the main thread and keeps the last
 * delivered Bundle in savedBundle. onStartLoading redelivers that cache and forces a new load only
 * when content changed or nothing is cached. onStopLoading and onReset cancel pending work, and
 * onReset also drops the cache. Mode 1 builds a year view from monthly items; any other mode
 * builds a month view from daily items.
 */
package unnamed;

import android.content.Context;
import android.os.Bundle;
import android.support.v4.content.AsyncTaskLoader;

import harsha.smx.view.ItemObject;

import java.util.ArrayList;
import java.util.Calendar;

final class CalendarDataLoader extends AsyncTaskLoader<Bundle> {
    /**
     * Last delivered result; null means nothing is cached yet or the last load failed, and either
     * case makes the next start reload.
     */
    private Bundle savedBundle;
    private Calendar calendar;
    private int mode;

    public CalendarDataLoader(final Context context, final Calendar calendar,
                              final int mode) {
        super(context);
        this.calendar = calendar;
        this.mode = mode;
    }

    @Override
    public final void deliverResult(final Bundle data) {
        deliverBundle(data);
    }

    private void deliverBundle(final Bundle bundle) {
        // Results arriving after a reset are dropped and not cached.
        if (!isReset()) {
            savedBundle = bundle;
            super.deliverResult(bundle);
        }
    }

    @Override
    protected final void onStartLoading() {
        if (savedBundle != null) deliverBundle(savedBundle);
        // Runs after the redelivery, so cached data is delivered first and then a fresh load
        // starts.
        if (takeContentChanged() || savedBundle == null) forceLoad();
    }

    @Override
    protected final void onStopLoading() {
        cancelLoad();
    }

    @Override
    public final Bundle loadInBackground() {
        return buildBundle();
    }

    @Override
    protected final void onReset() {
        super.onReset();
        cancelLoad();
        // Cleared so that a later start does a full load.
        savedBundle = null;
    }

    private Bundle buildBundle() {
        Bundle bundle = null;
        try {
            ItemObject fixedItem;
            String title;
            final ArrayList<ItemObject> list = new ArrayList<>();
            // The title is the year as digits in mode 1 and a month-and-year string otherwise; the
            // list goes under "stocks" and the summary item under "fixed".
            switch (mode) {
                case 1:
                    list.addAll(SmsStats.getMonthlyItems(getContext(), calendar));
                    fixedItem = SmsStats.getYearItem(getContext(), calendar.getTime());
                    title = String.valueOf(calendar.get(Calendar.YEAR));
                    break;

                default:
                    list.addAll(SmsStats.getDailyItems(getContext(), calendar));
                    fixedItem = SmsStats.getMonthItem(getContext(), calendar.getTime(), false);
                    title = DateUtils.formatMonthYear(calendar.getTime());
                    break;
            }
            bundle = new Bundle();
            bundle.putParcelableArrayList("stocks", list);
            bundle.putParcelable("fixed", fixedItem);
            bundle.putString("title", title);
        } catch (Exception e) {
            Logger.logException(e);
            bundle = null;
        }
        return bundle;
    }
}
