/*
 * An ImageButton with the shared preference-widget background that registers itself as its own
 * long-click listener. On a long press it shows its content description as a short Toast.
 */
package harsha.smx.library.info_widgets;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageButton;
import android.widget.Toast;

import unnamed.DrawableIds;

/**
 * 自定义按钮控件
 */
public class InfoImageButton extends ImageButton implements View.OnLongClickListener {

    public InfoImageButton(Context context) {
        this(context, null);
    }

    public InfoImageButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.setBackgroundResource(DrawableIds.bg_preference_widget);
        setOnLongClickListener(this);
    }

    public InfoImageButton(Context context, AttributeSet attrs, int defStyle) {
        this(context, attrs);
    }

    @Override
    public boolean onLongClick(View view) {
        CharSequence dsc = view.getContentDescription();

        // Returns true only when a Toast was shown; with no content description, the long press is
        // left unconsumed for normal handling.
        boolean performed = false;
        if (dsc != null) {
            Toast.makeText(getContext(), dsc, Toast.LENGTH_SHORT).show();
            performed = true;
        }
        return performed;
    }
}
