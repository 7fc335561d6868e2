/*
 * Caches a drawer row's text and image views and its bound entry, kept as the row view's tag.
 */
package unnamed;

import android.widget.ImageView;
import android.widget.TextView;

final class DrawerHolder {
    TextView text;
    ImageView image;
    DrawerEntry entry;
}
