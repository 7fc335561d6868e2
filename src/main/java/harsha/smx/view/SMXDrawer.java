/*
 * Hosts the main screen as a navigation drawer. setupDrawer configures the action bar, the toggle,
 * the list adapter and seven entries, then opens the first page, and selectItem swaps the matching
 * fragment into the content frame. openPage locks the drawer shut and shows a progress or
 * unsupported page; unlockContent reverses this and returns to the last selected page. All drawer
 * state lives in static fields shared by every instance, so setupDrawer must run before
 * selectItem, toggleDrawer, openPage or unlockContent. The host must be an AppCompatActivity for
 * the action bar calls.
 */
package harsha.smx.view;

import android.content.Context;
import android.support.v4.app.ActionBarDrawerToggle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.widget.DrawerLayout;
import android.support.v7.app.ActionBar;
import android.support.v7.app.AppCompatActivity;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.ListView;

import harsha.smx.R;

import java.util.ArrayList;

import unnamed.AboutFragment;
import unnamed.CreditsFragment;
import unnamed.HelpFragment;
import unnamed.OverviewFragment;
import unnamed.PlanFragment;
import unnamed.ReportFragment;
import unnamed.SettingsFragment;
import unnamed.ProgressFragment;
import unnamed.UnsupportedFragment;
import unnamed.DrawerAdapter;
import unnamed.DrawerItemClickListener;
import unnamed.DrawerRefreshRunnable;
import unnamed.DrawerToggle;
import unnamed.DrawerEntry;

// Main Content Holder
public class SMXDrawer extends DrawerLayout {

    /**
     * Set by openPage and cleared by unlockContent; while it is true, toggleDrawer does nothing.
     */
    private static boolean contentLocked = false;
    private static ArrayList items;
    private static ActionBarDrawerToggle drawerToggle;
    private static DrawerAdapter adapter;
    /**
     * Index of the last page selectItem committed, which unlockContent reselects. It stays 0 until
     * then.
     */
    private static int currentPosition;
    private static ListView drawerList;

    /**
     * The view's context must be a FragmentActivity, or the cast throws ClassCastException.
     */
    public static FragmentActivity getHost(SMXDrawer drawerLay) {
        return (FragmentActivity) drawerLay.getContext();
    }

    public static void setDrawerTitle(SMXDrawer drawerLay, CharSequence title) {
        drawerLay.setActionBarTitle(title);
    }

    public static ActionBarDrawerToggle getDrawerToggle() {
        return drawerToggle;
    }

    public static int getCurrentPosition() {
        return currentPosition;
    }

    public static DrawerAdapter getDrawerAdapter() {
        return adapter;
    }

    public SMXDrawer(Context context) {
        super(context);
    }

    public SMXDrawer(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public SMXDrawer(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    public final void setupDrawer(ListView drawerList) {

        getActionBarCompat().setDisplayHomeAsUpEnabled(true);
        getActionBarCompat().setHomeButtonEnabled(true);

        setDrawerShadow(R.drawable.drawer_shadow,
                Gravity.START);

        // Stored statically; getDrawerToggle and getActionBarToggle both return this same object.
        drawerToggle = new DrawerToggle(this, getHost(this), this);
        drawerToggle.setDrawerIndicatorEnabled(true);

        SMXDrawer.drawerList = drawerList;
        drawerList.setOnItemClickListener(new DrawerItemClickListener(this));

        // The order of these entries is the numbering selectItem switches on: 0 overview, 1
        // report, 2 plan, 3 settings, 4 help, 5 acknowledgement (the credits page), 6 about.
        items = new ArrayList();

        items.add(new DrawerEntry(this, getContext().getString(
                R.string.overview), R.drawable.ic_action_storage));
        items.add(new DrawerEntry(this, getContext().getString(
                R.string.report), R.drawable.ic_action_paste));
        items.add(new DrawerEntry(this, getContext().getString(
                R.string.plan), R.drawable.ic_action_event));
        items.add(new DrawerEntry(this, getContext().getString(
                R.string.settings), R.drawable.ic_action_settings));
        items.add(new DrawerEntry(this, getContext().getString(
                R.string.help), R.drawable.ic_action_help));
        items.add(new DrawerEntry(this, getContext().getString(
                R.string.acknowledgement), R.drawable.ic_action_group));
        items.add(new DrawerEntry(this, getContext().getString(
                R.string.about), R.drawable.ic_action_info));

        adapter = new DrawerAdapter(getContext(), items);

        drawerList.setAdapter(adapter);

        // Queued on the view's message queue, so it runs after setupDrawer returns rather than
        // immediately.
        post(new DrawerRefreshRunnable(this));

        setDrawerListener(drawerToggle);

        // Opens the overview page as the starting content.
        selectItem(0);
    }

    public final void selectItem(int position) {

        // Fetched outside the try, so a position outside 0 to 6 throws IndexOutOfBoundsException
        // to the caller instead of being caught.
        final DrawerEntry dr = (DrawerEntry) items.get(position);

        try {
            Fragment frag;

            switch (position) {
                case 1:
                    frag = ReportFragment.class.newInstance();
                    break;
                case 2:
                    frag = PlanFragment.class.newInstance();
                    break;
                case 3:
                    frag = new SettingsFragment();
                    break;
                case 4:
                    frag = new HelpFragment();
                    break;
                case 5:
                    frag = new CreditsFragment();
                    break;
                case 6:
                    frag = new AboutFragment();
                    break;
                default:
                    // Position 0 is the only listed entry that reaches this default.
                    frag = OverviewFragment.class.newInstance();
                    break;

            }

            getHost(this).getSupportFragmentManager().beginTransaction().replace(R.id.flContent, frag).commit();

            // State is updated only after the commit is requested, so if creating the fragment
            // throws, the previous position, checked item and title stay as they were.
            SMXDrawer.currentPosition = position;
            drawerList.setItemChecked(position, true);

            setActionBarTitle(dr.title);

            closeDrawer(drawerList);

        } catch (Exception ex) {
            ex.printStackTrace();

        }

    }

    public static ActionBarDrawerToggle getActionBarToggle() {
        return drawerToggle;
    }

    private ActionBar getActionBarCompat() {
        return ((AppCompatActivity) getHost(this)).getSupportActionBar();
    }

    private void setActionBarTitle(CharSequence title) {
        getActionBarCompat().setTitle(title);
    }

    public static boolean isContentLocked() {
        return contentLocked;
    }

    public final void toggleDrawer() {
        if (!isContentLocked()) {
            if (isDrawerOpen(drawerList)) {
                closeDrawer(drawerList);

            } else {
                openDrawer(drawerList);
            }
        }
    }

    public final void openPage(int param) {

        closeDrawer(drawerList);
        // Locked closed so the drawer cannot be swiped open while the page chosen below is shown.
        setDrawerLockMode(LOCK_MODE_LOCKED_CLOSED, drawerList);

        SMXDrawer.contentLocked = true;

        getActionBarCompat().setDisplayHomeAsUpEnabled(false);
        getActionBarCompat().setHomeButtonEnabled(false);

        try {
            Fragment frag;

            switch (param) {
                // -2 shows the unsupported page; any other value, such as -1 or 0, shows the
                // progress page.
                case -2:
                    frag = UnsupportedFragment.class.newInstance();
                    break;
                default:
                    frag = ProgressFragment.class.newInstance();
                    break;

            }

            getHost(this).getSupportFragmentManager().beginTransaction().replace(R.id.flContent, frag).commit();

            setActionBarTitle(getContext().getString(R.string.app_name));

        } catch (Exception ex) {
            ex.printStackTrace();
        }

        setFocusableInTouchMode(false);
    }

    public final void unlockContent() {
        closeDrawer(drawerList);
        setDrawerLockMode(LOCK_MODE_UNLOCKED, drawerList);

        SMXDrawer.contentLocked = false;

        getActionBarCompat().setDisplayHomeAsUpEnabled(true);
        getActionBarCompat().setHomeButtonEnabled(true);

        // Rebuilds the page last chosen, replacing the progress or unsupported fragment.
        selectItem(currentPosition);
    }


}
