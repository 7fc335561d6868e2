/*
 * Forwards a tap on a drawer row to the owning SMXDrawer's selectItem with the tapped position,
 * which is also the index into the adapter's entry list.
 */
package unnamed;

import android.view.View;
import android.widget.AdapterView;

import harsha.smx.view.SMXDrawer;

public final class DrawerItemClickListener implements AdapterView.OnItemClickListener {
    final SMXDrawer drawer;

    public DrawerItemClickListener(SMXDrawer smxDrawer) {
        drawer = smxDrawer;
    }

    public final void onItemClick(AdapterView parent, View view, int position, long id) {
        this.drawer.selectItem(position);
    }
}
