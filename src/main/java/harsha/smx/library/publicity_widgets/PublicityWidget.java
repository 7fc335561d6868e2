/*
 * Builds a clickable promo row from XML attributes. Each constructor ends up in the two-argument
 * one, which inflates the layout into this view, binds the icon, title and container views, and
 * then reads an icon, a title and a URI from the styled attributes. The row is filled in and given
 * a click listener built from this view and the URI only when all three are present; otherwise the
 * whole widget is hidden. The static helper opens a URI string with a view intent.
 */
package harsha.smx.library.publicity_widgets;

import android.content.Context;
import android.content.Intent;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import unnamed.ViewIds;
import unnamed.LayoutIds;
import unnamed.StyleableIds;
import unnamed.PublicityClickListener;

public class PublicityWidget extends LinearLayout {

    LinearLayout parentLayout;
    ImageView iconView;
    TextView titleView;

    public PublicityWidget(Context context) {
        this(context, null);
    }

    public PublicityWidget(Context context, AttributeSet atrs) {
        super(context, atrs);

        // Bind Views & Resources
        inflate(context, LayoutIds.publicity_widget, this);
        parentLayout = (LinearLayout) findViewById(ViewIds.parent);
        iconView = (ImageView) findViewById(ViewIds.image);
        titleView = (TextView) findViewById(ViewIds.text);

        // Apply Style Attributes
        TypedArray typedArray = context.obtainStyledAttributes(atrs, StyleableIds.PublicityWidget);
        Drawable iconDraw = typedArray.getDrawable(StyleableIds.PublicityWidget_pub_icon);
        String title = typedArray.getString(StyleableIds.PublicityWidget_pub_title);
        String uri = typedArray.getString(StyleableIds.PublicityWidget_pub_uri);
        // The three values are read before the array is recycled, because the framework does not
        // allow use of a TypedArray after recycle.
        typedArray.recycle();

        // Show if arguments are not null
        if (title != null && uri != null && iconDraw != null) {
            iconView.setImageDrawable(iconDraw);
            titleView.setText(title);
            parentLayout.setOnClickListener(new PublicityClickListener(this, uri));

        } else {
            // GONE rather than INVISIBLE, so a widget missing any one attribute takes no space in
            // its parent.
            setVisibility(View.GONE);
        }
    }

    public PublicityWidget(Context context, AttributeSet attrs, int defStyle) {
        // defStyle is dropped, and only the attribute set reaches the shared setup.
        this(context, attrs);
    }

    public static void openUri(Context context, String url) {
        context.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));

    }
}
