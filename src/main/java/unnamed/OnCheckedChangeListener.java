package unnamed;

import android.view.View;

/**
 * Interface which notifies user interaction with a checkable view element
 */
public interface OnCheckedChangeListener {

    /**
     * checked is the state after toggling; v is the view that received the click.
     */
    public void onCheckedChanged(final View v, final boolean checked);
}
