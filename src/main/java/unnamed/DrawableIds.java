package unnamed;

import harsha.smx.R;

/**
 * Drawable ids for the info widgets' background.
 */
public final class DrawableIds {
    public static  int bg_preference_widget =  R.drawable.bg_preference_widget;
}
