/*
 * A settings-style row pairing a title with a CheckBox, where clicks on the row itself go to a
 * CheckWidgetClickListener built around this widget. The constructor inflates the layout, finds
 * the title and the CheckBox, and sets the title and the initial checked state from InfoWidgets
 * attributes before installing that click listener. The title and checked state are saved into,
 * and restored from, a Bundle that also wraps the parent state. setChecked and setListener change
 * the box and the stored OnCheckedChangeListener from code.
 */
package harsha.smx.library.info_widgets;

import android.content.Context;
import android.content.res.TypedArray;
import android.os.Bundle;
import android.os.Parcelable;
import android.util.AttributeSet;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import unnamed.CheckWidgetClickListener;
import unnamed.DrawableIds;
import unnamed.LayoutIds;
import unnamed.OnCheckedChangeListener;
import unnamed.StyleableIds;
import unnamed.ViewIds;

/**
 * 复选框
 */
public class InfoCheckWidget extends LinearLayout {

    TextView titleView;
    public CheckBox checkBox;
    public OnCheckedChangeListener listener;

    public InfoCheckWidget(Context context) {
        this(context, null);
    }

    public InfoCheckWidget(Context context, AttributeSet attrs) {
        super(context, attrs);
        inflate(context, LayoutIds.info_check_widget, this);

        setBackgroundResource(DrawableIds.bg_preference_widget);
        titleView = (TextView) findViewById(ViewIds.tvTitle);
        checkBox = (CheckBox) findViewById(ViewIds.ckCheck);

        TypedArray a = context.obtainStyledAttributes(attrs, StyleableIds.InfoWidgets);
        String title = a.getString(StyleableIds.InfoWidgets_info_title);
        // The initial checked state is read as a boolean from the InfoWidgets_info_subtitle
        // attribute and is false when the attribute is absent.
        boolean checked = a.getBoolean(StyleableIds.InfoWidgets_info_subtitle, false);
        a.recycle();

        titleView.setText(title);
        checkBox.setChecked(checked);
        // Registered on the whole row rather than on the CheckBox, so taps on the row outside the
        // box reach this listener.
        setOnClickListener(new CheckWidgetClickListener(this));
    }

    public InfoCheckWidget(Context context, AttributeSet attrs, int defStyle) {
        this(context, attrs);
    }

    @Override
    protected Parcelable onSaveInstanceState() {
        Bundle bundle = new Bundle();
        bundle.putParcelable("saved_instance", super.onSaveInstanceState());
        bundle.putString("text_title", titleView.getText().toString());
        // Stored under "check" and read back by the same key in onRestoreInstanceState.
        bundle.putBoolean("check", checkBox.isChecked());

        return bundle;
    }

    @Override
    protected void onRestoreInstanceState(Parcelable state) {
        if (state instanceof Bundle) {
            Bundle bundle = (Bundle) state;
            titleView.setText(bundle.getString("text_title"));
            // getBoolean gives false when the key is missing, so a Bundle without "check" restores
            // an unchecked box.
            checkBox.setChecked(bundle.getBoolean("check"));

            super.onRestoreInstanceState(bundle.getParcelable("saved_instance"));
        } else {
            super.onRestoreInstanceState(state);
        }
    }

    public final void setChecked(boolean checked) {
        checkBox.setChecked(checked);
    }

    public final void setListener(OnCheckedChangeListener listener) {
        this.listener = listener;
    }

}
