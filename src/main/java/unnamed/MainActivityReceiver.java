package unnamed;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import harsha.smx.MainActivity;

/**
 * Follows the counter's broadcasts on the main screen: the progress or unsupported page while it
 * runs, then the page that was open.
 */
public final class MainActivityReceiver extends BroadcastReceiver {
    final MainActivity activity;

    public MainActivityReceiver(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onReceive(Context context, Intent intent) {
        String action = intent.getAction();
        if ("smsc:progress".equals(action)) {
            MainActivity.getDrawer(activity).openPage(-1);
        } else if ("smsc:unsupported".equals(action)) {
            MainActivity.getDrawer(activity).openPage(-2);
        } else if ("smsc:complete".equals(action)) {
            MainActivity.getDrawer(activity).unlockContent();
        }
    }
}
