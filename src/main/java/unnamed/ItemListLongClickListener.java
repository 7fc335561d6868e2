/*
 * Opens the details screen for a long-pressed row using the adapter's context and the item in the
 * ItemListHolder tagged on the pressed view, which must carry that tag.
 */
package unnamed;

import android.view.View;

import harsha.smx.view.ItemObject;

final class ItemListLongClickListener implements View.OnLongClickListener {
    final ItemListAdapter adapter;
    
    ItemListLongClickListener(ItemListAdapter listAdapter) {
        adapter = listAdapter;
    }

    public final boolean onLongClick(View v) {
        ItemObject item = ((ItemListHolder) v.getTag()).item;
        SmsUtils.startDetailsActivity(adapter.context, item);
        return true;
    }
}
