/*
 * A read-only title and subtitle pair whose subtitle text and colour can be changed from code. The
 * constructor inflates the layout, fills both TextViews from the InfoWidgets attributes and then
 * paints the subtitle in holo_blue. The setters replace the subtitle text from a String or a
 * string resource, the title from a resource, and the subtitle colour from a colour resource. Of
 * this widget's own values, only the two texts go through the saved-state Bundle, so the subtitle
 * colour after recreation is whatever the constructor sets.
 */
package harsha.smx.library.info_widgets;

import android.content.Context;
import android.content.res.TypedArray;
import android.os.Bundle;
import android.os.Parcelable;
import android.util.AttributeSet;
import android.widget.LinearLayout;
import android.widget.TextView;

import unnamed.ColorIds;
import unnamed.LayoutIds;
import unnamed.StyleableIds;
import unnamed.ViewIds;

/**
 * 信息展示
 */
public class InfoDisplayView extends LinearLayout {

    private TextView titleView, subtitleView;

    public InfoDisplayView(Context context) {
        this(context, null);
    }

    public InfoDisplayView(Context context, AttributeSet attrs) {
        super(context, attrs);
        inflate(context, LayoutIds.info_display_widget, this);

        titleView = (TextView) findViewById(ViewIds.tvTitle);
        subtitleView = (TextView) findViewById(ViewIds.tvSubtitle);
        TypedArray a = context.obtainStyledAttributes(attrs, StyleableIds.InfoWidgets);
        String infoTitle = a.getString(StyleableIds.InfoWidgets_info_title);
        String infoSubtitle = a.getString(StyleableIds.InfoWidgets_info_subtitle);
        titleView.setText(infoTitle);
        subtitleView.setText(infoSubtitle);
        a.recycle();

        // Applied after the attribute texts as the default subtitle colour; setSubtitleColor or
        // setTitleSubtitleAndColor override it later.
        setSubtitleColor(ColorIds.holo_blue);
    }

    public InfoDisplayView(Context context, AttributeSet attrs, int defStyle) {
        this(context, attrs);
    }

    @Override
    protected Parcelable onSaveInstanceState() {
        Bundle bundle = new Bundle();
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

    /**
     * colorId is a colour resource id, not a colour value; it is resolved through the view's
     * Resources before being applied.
     */
    public final void setSubtitleColor(int colorId) {
        subtitleView.setTextColor(getResources().getColor(colorId));
    }

    public final void setSubtitle(String subtitle) {
        subtitleView.setText(subtitle);
    }

    public final void setSubtitleResource(int stringId) {
        subtitleView.setText(stringId);
    }

    /**
     * stringId is a string resource id for the title, while the subtitle is taken as plain text.
     */
    public final void setTitleResourceAndSubtitle(int stringId, String subtitle) {
        titleView.setText(stringId);
        setSubtitle(subtitle);
    }

    /**
     * Routes through setSubtitle and setSubtitleColor, so the same resource lookup for the colour
     * applies here.
     */
    public final void setTitleSubtitleAndColor(String title, String subtitle, int colorId) {
        titleView.setText(title);
        setSubtitle(subtitle);
        setSubtitleColor(colorId);
    }
}
