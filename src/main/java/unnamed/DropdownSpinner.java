package unnamed;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ListAdapter;
import android.widget.Spinner;
import android.widget.SpinnerAdapter;

/**
 * A Spinner that shows its choices in its own PopupDisplay: a DropdownPopup, or an AlertPopup
 * when android:spinnerMode is dialog.
 */
public class DropdownSpinner extends Spinner {

    /**
     * Reached through performItemClick when a row is picked; Spinner itself refuses one.
     */
    AdapterView.OnItemClickListener onItemClickListener;

    /**
     * Popup width: WRAP_CONTENT, MATCH_PARENT or pixels.
     */
    int dropDownWidth = ViewGroup.LayoutParams.WRAP_CONTENT;

    /**
     * Scratch rectangle for background paddings.
     */
    final Rect tempRect = new Rect();

    private final PopupDisplay popup;

    public DropdownSpinner(Context context, AttributeSet attrs) {
        super(context, attrs);
        TypedArray a = context.obtainStyledAttributes(attrs, new int[] {android.R.attr.spinnerMode});
        if (a.getInt(0, MODE_DROPDOWN) == MODE_DIALOG) {
            popup = new AlertPopup(this);
        } else {
            popup = new DropdownPopup(this, context, android.R.attr.spinnerStyle);
        }
        a.recycle();
    }

    @Override
    public void setOnItemClickListener(AdapterView.OnItemClickListener listener) {
        onItemClickListener = listener;
    }

    @Override
    public boolean performItemClick(View view, int position, long id) {
        onItemClickListener.onItemClick(this, view, position, id);
        return true;
    }

    @Override
    public boolean performClick() {
        if (!popup.isShowing()) {
            popup.setAdapter((ListAdapter) getAdapter());
            popup.setTitle(getPrompt());
            popup.show();
        }
        return true;
    }

    /**
     * The width of the widest row, plus the background's side paddings.
     */
    int measureContentWidth(SpinnerAdapter adapter, Drawable background) {
        int width = 0;
        View itemView = null;
        int itemType = 0;
        final int widthSpec = MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED);
        final int heightSpec = MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED);
        for (int i = 0; i < adapter.getCount(); i++) {
            // A view is reused only for rows of the same type.
            if (adapter.getItemViewType(i) != itemType) {
                itemType = adapter.getItemViewType(i);
                itemView = null;
            }
            itemView = adapter.getView(i, itemView, this);
            if (itemView.getLayoutParams() == null) {
                itemView.setLayoutParams(new ViewGroup.LayoutParams(
                        ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            }
            itemView.measure(widthSpec, heightSpec);
            width = Math.max(width, itemView.getMeasuredWidth());
        }
        if (background != null) {
            background.getPadding(tempRect);
            width += tempRect.left + tempRect.right;
        }
        return width;
    }
}
