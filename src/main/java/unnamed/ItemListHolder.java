/*
 * Caches one list row's container, indicator and text views plus the ItemObject bound to it,
 * stored as the row's tag.
 */
package unnamed;

import android.widget.LinearLayout;
import android.widget.TextView;

import harsha.smx.view.ItemObject;

final class ItemListHolder {
    LinearLayout container;
    LinearLayout indicator;
    TextView title;
    TextView number;
    TextView outgoing;
    TextView incoming;
    ItemObject item;
}
