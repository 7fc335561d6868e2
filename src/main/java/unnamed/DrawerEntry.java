/*
 * Holds one drawer row's title, icon resource and owning SMXDrawer; DrawerAdapter reads title and
 * iconRes when binding.
 */
package unnamed;

import harsha.smx.view.SMXDrawer;

public final class DrawerEntry {
    final SMXDrawer drawer;

    int iconRes;
    public String title;

    public DrawerEntry(SMXDrawer smxDrawer, String text, int resid) {
        drawer = smxDrawer;
        title = text;
        iconRes = resid;
    }
}
