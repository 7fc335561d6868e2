/*
 * Shows one list row for an ItemObject. The constructor inflates the row layout, binds the text
 * views and two layouts, and hides the view. setItem sizes the title according to whether the item
 * has a number, and styles the indicator and long-press according to whether the item has any
 * counts. It then fills in the texts and shows the row. clearItem drops the item and hides the row
 * again.
 */
package harsha.smx.view;

import android.content.Context;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import harsha.smx.R;

import unnamed.FixedItemLongClickListener;

public class FixedItemView extends LinearLayout {

    LinearLayout itemLayout, indicatorLayout;
    TextView titleView, numberView, outView, inView;
    public ItemObject item;

    public FixedItemView(Context context) {
        this(context, null);
    }

    public FixedItemView(Context context, final AttributeSet attr) {
        super(context, attr);

        LayoutInflater vi = LayoutInflater.from(context);
        vi.inflate(R.layout.fixed_item_view, this);

        itemLayout = (LinearLayout) findViewById(R.id.llListItem);
        indicatorLayout = (LinearLayout) findViewById(R.id.infoIndicator);

        titleView = (TextView) findViewById(R.id.tvTitle);
        numberView = (TextView) findViewById(R.id.tvNumber);
        outView = (TextView) findViewById(R.id.tvOut);
        inView = (TextView) findViewById(R.id.tvIn);

        // Hidden from the start, so an empty row never shows before setItem is called.
        setVisibility(View.GONE);

    }

    public FixedItemView(Context context, AttributeSet attr, int defStyle) {
        // Calls the one-argument constructor, so neither the attribute set nor the style given
        // here reaches the parent.
        this(context);
    }

    public final void clearItem() {
        item = null;
        setVisibility(View.GONE);
    }

    public final void setItem(final ItemObject itemObj, final boolean hideIndicator) {

        // A null item leaves the view and its previous item untouched.
        if (itemObj != null) {
            item = itemObj;

            // Without a number, the title takes the freed space at 18sp and the number line is
            // removed; with one, 16sp leaves room for both.
            if (item.getNumber() == null || item.getNumber().equals("")) {
                titleView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 18f);
                numberView.setVisibility(View.GONE);
            } else {
                titleView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16f);
                numberView.setVisibility(View.VISIBLE);
            }

            if (!hideIndicator) {
                indicatorLayout.setVisibility(View.VISIBLE);

                // A row with zero incoming and zero outgoing counts gets the plain background and
                // no long-press. Any nonzero count, say 0 in and 3 out, switches on the long-press
                // listener built from this view.
                if (item.countIn == 0 && item.countOut == 0) {
                    itemLayout.setBackgroundResource(R.drawable.bg_list_item_normal);
                    indicatorLayout.setBackgroundResource(R.drawable.info_indicator_off);
                    itemLayout.setOnLongClickListener(null);
                } else {
                    itemLayout.setBackgroundResource(R.drawable.bg_list_item);
                    indicatorLayout.setBackgroundResource(R.drawable.info_indicator_on);
                    itemLayout.setOnLongClickListener(new FixedItemLongClickListener(this));
                }

            } else {
                indicatorLayout.setBackgroundResource(R.drawable.info_indicator_off);
                // INVISIBLE keeps the indicator's space, so rows with and without an indicator
                // stay aligned.
                indicatorLayout.setVisibility(View.INVISIBLE);
            }

            titleView.setText(item.getTitle());
            numberView.setText(item.getNumber());
            outView.setText(item.getOutCount());
            inView.setText(item.getInCount());
            setVisibility(View.VISIBLE);
        }
    }

}
