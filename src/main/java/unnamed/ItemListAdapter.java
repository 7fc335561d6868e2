/*
 * Binds ItemObject values to list_item rows showing a title, a number and outgoing and incoming
 * counts, caching the row's views in an ItemListHolder. When the indicator is enabled, rows with a
 * count other than "0" get the active background and a long-press that opens the item's details,
 * while rows with both counts "0" stay plain with no long-press. The holder is tagged onto the row
 * at the end of each bind, and ItemListLongClickListener uses that tag to find the bound item.
 */
package unnamed;

import android.content.Context;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.LinearLayout;
import android.widget.TextView;

import harsha.smx.R;
import harsha.smx.view.ItemObject;

import java.util.ArrayList;

public final class ItemListAdapter extends ArrayAdapter {
    /**
     * Fixed for the adapter's lifetime; false hides the indicator on every row.
     */
    private final boolean showIndicator;
    final Context context;
    private final ArrayList items;

    public ItemListAdapter(Context context, ArrayList items, boolean showIndicator) {
        super(context, R.layout.list_item, items);
        this.context = context;
        this.items = items;
        this.showIndicator = showIndicator;
    }

    public final Object getItem(int i) {
        return items.get(i);
    }

    public final View getView(int position, View convertView, ViewGroup parent) {
        View rowView = convertView;
        ItemListHolder holder;
        if (rowView == null) {
            LayoutInflater inflater = LayoutInflater.from(context);
            rowView = inflater.inflate(R.layout.list_item, null);
            // Configure view holder
            holder = new ItemListHolder();
            holder.container = (LinearLayout) rowView.findViewById(R.id.llListItem);
            holder.indicator = (LinearLayout) rowView.findViewById(R.id.infoIndicator);
            holder.title = (TextView) rowView.findViewById(R.id.tvTitle);
            holder.number = (TextView) rowView.findViewById(R.id.tvNumber);
            holder.outgoing = (TextView) rowView.findViewById(R.id.tvOut);
            holder.incoming = (TextView) rowView.findViewById(R.id.tvIn);
            holder.item = (ItemObject) items.get(position);
        } else {
            holder = (ItemListHolder) rowView.getTag();
        }

        ItemObject item = (ItemObject) items.get(position);

        // Rows without a number, whether null or empty, hide the number line and use an 18sp
        // title; rows with one use 16sp and show the number.
        if (item.getNumber() != null && !item.getNumber().equals("")) {
            holder.title.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16f);
            holder.number.setVisibility(View.VISIBLE);
        } else {
            holder.title.setTextSize(TypedValue.COMPLEX_UNIT_SP, 18f);
            holder.number.setVisibility(View.GONE);
        }

        // A new listener on each bind; it reads the item from the pressed view's tag at press time
        // rather than from this call.
        ItemListLongClickListener mListener = new ItemListLongClickListener(this);
        if (showIndicator) {
            holder.indicator.setVisibility(View.VISIBLE);
            // Counts are compared as strings, so only the exact text "0" for both counts turns the
            // indicator off.
            if (item.getInCount().equals("0") && item.getOutCount().equals("0")) { // turn off
                holder.container.setBackgroundResource(R.drawable.bg_list_item_normal);
                holder.indicator.setBackgroundResource(R.drawable.info_indicator_off);
                holder.container.setOnLongClickListener(null);
            } else { // turn on
                holder.container.setBackgroundResource(R.drawable.bg_list_item);
                holder.indicator.setBackgroundResource(R.drawable.info_indicator_on);
                holder.container.setOnLongClickListener(mListener);
            }
        } else {
            holder.container.setBackgroundResource(R.drawable.bg_list_item_normal);
            holder.indicator.setBackgroundResource(R.drawable.info_indicator_off);
            holder.indicator.setVisibility(View.INVISIBLE);
        }

        holder.title.setText(item.getTitle());
        holder.number.setText(item.getNumber());
        holder.outgoing.setText(item.getOutCount());
        holder.incoming.setText(item.getInCount());

        // Reassigned on every bind, including recycled rows, so the holder refers to the item now
        // on screen.
        holder.item = item;
        rowView.setTag(holder);

        return rowView;
    }
}
