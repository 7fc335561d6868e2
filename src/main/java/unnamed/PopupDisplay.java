/*
 * Common contract of AlertPopup and DropdownPopup, the spinner's two choice displays.
 */
package unnamed;

import android.widget.ListAdapter;

interface PopupDisplay {
	boolean isShowing();
    void setAdapter(ListAdapter adapter);
    void setTitle(CharSequence prompt);
    void show();
    void dismiss();
}
