/*
 * When run, syncs the drawer toggle's indicator with the drawer's open or closed state, reaching
 * the toggle through SMXDrawer's static accessor rather than the stored drawer.
 */
package unnamed;

import harsha.smx.view.SMXDrawer;

public final class DrawerRefreshRunnable implements Runnable {
    final SMXDrawer drawer;

    public DrawerRefreshRunnable(SMXDrawer smxDrawer) {
        drawer = smxDrawer;
    }

    public final void run() {
        SMXDrawer.getDrawerToggle().syncState();
    }
}
