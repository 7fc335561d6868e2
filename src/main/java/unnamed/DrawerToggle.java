/*
 * Extends the support drawer toggle so the title follows the drawer: opening shows the app name,
 * and closing shows the title of the entry at SMXDrawer's current position, which must exist in
 * the adapter. Both handlers then invalidate the host's options menu so it is rebuilt for the new
 * state. Each finishes by calling the superclass handler, which updates the toggle indicator.
 */
package unnamed;

import android.app.Activity;
import android.support.v4.app.ActionBarDrawerToggle;
import android.support.v4.widget.DrawerLayout;
import android.view.View;

import harsha.smx.R;
import harsha.smx.view.SMXDrawer;

public final class DrawerToggle extends ActionBarDrawerToggle {
    final SMXDrawer drawer;

    public DrawerToggle(SMXDrawer smxDrawer, Activity activity, DrawerLayout drawerLayout) {
        super(activity, drawerLayout, R.drawable.ic_drawer, R.string.drawer_open,
                R.string.drawer_close);
        drawer = smxDrawer;
    }

    public final void onDrawerClosed(View view) {
        SMXDrawer.setDrawerTitle(drawer, SMXDrawer.getDrawerAdapter().getEntry(SMXDrawer.getCurrentPosition()).title);
        SMXDrawer.getHost(drawer).supportInvalidateOptionsMenu();
        super.onDrawerClosed(view);
    }

    public final void onDrawerOpened(View drawerView) {
        SMXDrawer.setDrawerTitle(drawer, drawer.getContext().getString(R.string.app_name));
        SMXDrawer.getHost(drawer).supportInvalidateOptionsMenu();
        super.onDrawerOpened(drawerView);
    }
}
