/*
 * Supplies navigation drawer rows from a list of DrawerEntry objects. Each row view inflates
 * drawer_item once and keeps its text and image views in a DrawerHolder stored as the view's tag,
 * so recycled rows skip the view lookups. getItem, getEntry and getView all read the same list,
 * which must hold only DrawerEntry values or the casts fail.
 */
package unnamed;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import harsha.smx.R;

import java.util.ArrayList;

public final class DrawerAdapter extends ArrayAdapter {
    private final Context context;
    private final ArrayList items;

    public DrawerAdapter(Context context, ArrayList items ) {
        super(context, R.layout.drawer_item, items);
        this.context = context;
        this.items = items;
    }

    /**
     * Delegates to getEntry so callers using the ArrayAdapter interface also receive the
     * DrawerEntry at that position.
     */
    public final Object getItem(int i) {
        return getEntry(i);
    }

    public final View getView(int position, View convertView, ViewGroup parent) {
        View rowView = convertView;
        DrawerHolder holder;
        // A null convertView means no recycled row is available: inflate, set the item background
        // and attach a new holder; otherwise reuse the holder already in the tag.
        if (rowView == null) {
            LayoutInflater inflater = LayoutInflater.from(context);
            rowView = inflater.inflate(R.layout.drawer_item, null);
            rowView.setBackgroundResource(R.drawable.bg_drawer_item);
            holder = new DrawerHolder();
            holder.text = (TextView) rowView.findViewById(R.id.text);
            holder.image = (ImageView) rowView.findViewById(R.id.image);
            rowView.setTag(holder);
        } else {
            holder = (DrawerHolder) rowView.getTag();
        }
        DrawerEntry entry = (DrawerEntry) items.get(position);
        // A null entry leaves the row's text, icon and holder entry as they were.
        if (entry != null) {
            holder.entry = entry;
            holder.text.setText(entry.title);
            holder.image.setImageResource(entry.iconRes);
        }
        return rowView;
    }

    public final DrawerEntry getEntry(int position) {
        return (DrawerEntry) items.get(position);
    }
}
