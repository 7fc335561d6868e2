/*
 * Binds ExcludedNumber objects to exclude_list_item rows showing a name, a number and a cancel
 * icon, reusing recycled rows through an ExcludeListHolder kept in the view's tag. One click
 * listener, given at construction, serves every row's cancel icon and learns which number was
 * tapped from the icon's tag.
 */
package unnamed;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import harsha.smx.R;

import java.util.ArrayList;

public final class ExcludeListAdapter extends ArrayAdapter {
    private final Context context;
    private final ArrayList items;
    /**
     * Optional; when null, this adapter attaches no click listener to the cancel icons.
     */
    private View.OnClickListener listener;

    public ExcludeListAdapter(Context context, ArrayList items, View.OnClickListener listener) {
        super(context, R.layout.exclude_list_item, items);
        this.context = context;
        this.items = items;
        this.listener = listener;
    }

    public final Object getItem(int i) {
        return items.get(i);
    }

    public final View getView(int position, View convertView, ViewGroup parent) {
        View rowView = convertView;
        ExcludeListHolder holder;
        if (rowView == null) {
            LayoutInflater inflater = LayoutInflater.from(context);
            rowView = inflater.inflate(R.layout.exclude_list_item, null);
            // Configure view holder
            holder = new ExcludeListHolder();
            holder.layout = (LinearLayout) rowView.findViewById(R.id.llListItem);
            holder.title = (TextView) rowView.findViewById(R.id.tvTitle);
            holder.number = (TextView) rowView.findViewById(R.id.tvNumber);
            holder.cancel = (ImageView) rowView.findViewById(R.id.btCancel);
            rowView.setTag(holder);
        } else {
            holder = (ExcludeListHolder) rowView.getTag();
        }

        ExcludedNumber item = (ExcludedNumber) items.get(position);
        // A null item leaves the recycled row's views and tags unchanged.
        if (item != null) {
            holder.item = item;
            // Stored as the cancel icon's tag so the shared listener can tell which entry was
            // tapped; it is reset on every bind because recycled rows still carry the previous
            // item's number.
            holder.cancel.setTag(item.number);

            if (listener != null)
                holder.cancel.setOnClickListener(listener);

            holder.title.setText(item.name);
            holder.number.setText(item.number);
        }

        return rowView;
    }
}
