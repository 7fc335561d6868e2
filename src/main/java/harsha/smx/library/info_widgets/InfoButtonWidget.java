/*
 * A clickable row showing a title and a subtitle. Both texts come from the InfoWidgets attributes
 * in the layout XML and are kept across recreation through the view's saved state. The constructor
 * inflates the row layout into this LinearLayout, looks up the two TextViews, then applies the
 * attribute strings. setSubtitle and getTitle give code access to the texts afterwards.
 */
package harsha.smx.library.info_widgets;

import android.content.Context;
import android.content.res.TypedArray;
import android.os.Bundle;
import android.os.Parcelable;
import android.util.AttributeSet;
import android.widget.LinearLayout;
import android.widget.TextView;

import unnamed.DrawableIds;
import unnamed.LayoutIds;
import unnamed.StyleableIds;
import unnamed.ViewIds;

/**
 * 自定义按钮控件
 */
public class InfoButtonWidget extends LinearLayout {

    TextView titleView, subtitleView;

    public InfoButtonWidget(Context context) {
        this(context, null);
    }

    public InfoButtonWidget(Context context, AttributeSet attrs) {
        super(context, attrs);
        // The child TextViews exist only after this inflate attaches the layout to this view, so
        // the lookups below must come after it.
        inflate(context, LayoutIds.info_button_widget, this);

        setBackgroundResource(DrawableIds.bg_preference_widget);
        titleView = (TextView) findViewById(ViewIds.tvTitle);
        subtitleView = (TextView) findViewById(ViewIds.tvSubtitle);
        TypedArray a = context.obtainStyledAttributes(attrs, StyleableIds.InfoWidgets);
        String title = a.getString(StyleableIds.InfoWidgets_info_title);
        String dsc = a.getString(StyleableIds.InfoWidgets_info_subtitle);
        // Recycled as soon as both strings have been read, as TypedArray requires; the Java
        // strings already read stay usable.
        a.recycle();
        titleView.setText(title);
        subtitleView.setText(dsc);
    }

    public InfoButtonWidget(Context context, AttributeSet attrs, int defStyle) {
        this(context, attrs);
    }

    @Override
    protected Parcelable onSaveInstanceState() {
        Bundle bundle = new Bundle();
        // The parent's state travels inside the Bundle under "saved_instance", and
        // onRestoreInstanceState unwraps it by the same key, so the keys in both methods must
        // match.
        bundle.putParcelable("saved_instance", super.onSaveInstanceState());
        bundle.putString("text_title", titleView.getText().toString());
        bundle.putString("text_subtitle", subtitleView.getText().toString());

        return bundle;
    }

    @Override
    protected void onRestoreInstanceState(Parcelable state) {
        if (state instanceof Bundle) {
            Bundle bundle = (Bundle) state;
            titleView.setText(bundle.getString("text_title"));
            subtitleView.setText(bundle.getString("text_subtitle"));

            super.onRestoreInstanceState(bundle.getParcelable("saved_instance"));
        } else {
            super.onRestoreInstanceState(state);
        }
    }

    public final void setSubtitle(String dsc) {
        subtitleView.setText(dsc);
    }

    public final String getTitle() {
        return titleView.getText().toString();
    }
}
