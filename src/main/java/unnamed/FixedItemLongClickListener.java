/*
 * On long press, opens the details screen for the FixedItemView's item using that view's context,
 * and returns true to consume the event.
 */
package unnamed;

import android.view.View;

import harsha.smx.view.FixedItemView;

public final class FixedItemLongClickListener implements View.OnLongClickListener {
    final FixedItemView view;
    
    public FixedItemLongClickListener(FixedItemView itemView) {
        view = itemView;
    }

    public final boolean onLongClick(View v) {
        SmsUtils.startDetailsActivity(view.getContext(), view.item);
        return true;
    }
}
