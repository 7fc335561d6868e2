/*
 * Caches one exclusion row's views and the ExcludedNumber bound to it, stored as the row view's
 * tag.
 */
package unnamed;

import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

final class ExcludeListHolder {
    LinearLayout layout;
    TextView title;
    TextView number;
    ImageView cancel;
    ExcludedNumber item;
}
