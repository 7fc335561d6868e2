package unnamed;

import android.content.Context;
import android.support.v4.content.AsyncTaskLoader;

import harsha.smx.view.ItemObject;

import java.util.ArrayList;

/**
 * Loads the per-number counts of an item's period for ActivityDetails, cached like OverviewLoader.
 */
public final class ItemObjectLoader extends AsyncTaskLoader {

    /**
     * The item whose period is listed.
     */
    private final ItemObject item;

    /**
     * The last delivered list, handed back at once when the loader starts again.
     */
    private ArrayList cachedItems;

    public ItemObjectLoader(Context context, ItemObject item) {
        super(context);
        this.item = item;
    }

    @Override
    public final void deliverResult(Object data) {
        cacheAndDeliver((ArrayList) data);
    }

    /**
     * The plan item counts its own period; start and end 0 is the total, end 0 a single day.
     */
    @Override
    public final Object loadInBackground() {
        Context c = getContext();
        long start = item.getStartTime();
        long end = item.getEndTime();
        if (item.isChecked()) {
            return SmsStats.getContactItemsByTime(c, start, end);
        }
        if (start == 0 && end == 0) {
            return SmsStats.getAllContactItems(c);
        }
        if (end == 0) {
            return SmsStats.getContactItemsForDay(c, start);
        }
        return SmsStats.getContactItemsForRange(c, start, end);
    }

    private void cacheAndDeliver(ArrayList s) {
        if (!isReset()) {
            cachedItems = s;
            super.deliverResult(s);
        }
    }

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
}
