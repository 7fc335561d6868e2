/*
 * Routes incoming broadcasts by action. A received SMS starts the monitor service in count mode. A
 * secret-code broadcast whose data contains the given digits opens the debug screen. Every other
 * action starts the monitor service in start mode, and the action is logged at the end in every
 * case.
 */
package harsha.smx.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import harsha.smx.activity.DebugActivity;

import unnamed.Logger;
import unnamed.SmsUtils;

public class IntentReceiver extends BroadcastReceiver {

    @Override
    public void onReceive(final Context context, final Intent intent) {

        if (intent.getAction().equals("android.provider.Telephony.SMS_RECEIVED")) {
            SmsUtils.startMonitorService(context, "count");

        } else if (intent.getAction().equals("android.provider.Telephony.SECRET_CODE")) {

            // The new-task flag is required because a receiver's context is not an activity.
            if (intent.getData().toString().contains("7672"))
                context.startActivity(new Intent(context, DebugActivity.class).setFlags(Intent.FLAG_ACTIVITY_NEW_TASK));

        } else {
            SmsUtils.startMonitorService(context, "start");
        }

        // Log intent action for debugging
        Logger.logMessage("Broadcast: " + intent.getAction());
    }
}
