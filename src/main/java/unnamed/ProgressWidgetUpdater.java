/*
 * Refreshes every placed WidgetProvider widget with a title and a used-of-total progress bar and
 * records the refresh time. It then shows or removes a notification carrying the same title and
 * bar. Tapping either the widget or the notification opens MainActivity.
 */
package unnamed;

import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.appwidget.AppWidgetManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.support.v4.app.NotificationCompat;
import android.widget.RemoteViews;

import harsha.smx.MainActivity;
import harsha.smx.R;
import harsha.smx.receiver.WidgetProvider;

public final class ProgressWidgetUpdater {
    public static void updateWidget(Context context, String title, boolean unlimited, int totalCount, int usedCount, boolean ongoing, int threshold) {
        boolean notify = false;
        RemoteViews widget = new RemoteViews(context.getPackageName(), R.layout.global_widget);
        widget.setTextViewText(R.id.widget_title, title);
        // The bar's maximum is totalCount and its progress usedCount; false keeps the bar
        // determinate.
        widget.setProgressBar(R.id.widget_progress, totalCount, usedCount, false);
        widget.setOnClickPendingIntent(R.id.widget_parent, PendingIntent.getActivity(context, 0, new Intent(context, MainActivity.class), PendingIntent.FLAG_UPDATE_CURRENT));

        // Written with putLong, so the timestamp lands in the app settings store.
        PlanPrefs.putLong(context, "last_widget_update", System.currentTimeMillis());
        AppWidgetManager manager = AppWidgetManager.getInstance(context);
        ComponentName watchWidget = new ComponentName(context, WidgetProvider.class);
        // Sends the same views to every placed instance of the provider in one call.
        manager.updateAppWidget(manager.getAppWidgetIds(watchWidget), widget);

        // Limited plans notify only when usage is strictly above the threshold percent or the
        // notification is set ongoing. Unlimited plans notify only when it is set ongoing.
        if (!unlimited) {
            if (SmsUtils.percentage(usedCount, totalCount) > threshold || ongoing) {
                notify = true;
            }
        } else {
            notify = ongoing;
        }

        if (notify) {
            RemoteViews notification = new RemoteViews(context.getPackageName(), R.layout.global_notification);
            notification.setTextViewText(R.id.widget_title, title);
            notification.setProgressBar(R.id.widget_progress, totalCount, usedCount, false);
            NotificationManager mNotifyMgr = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
            NotificationCompat.Builder builder = new NotificationCompat.Builder(context);
            // Ongoing and not auto-cancelled, so the user cannot swipe it away or clear it by
            // tapping; only-alert-once stops repeated updates from alerting again.
            builder.
                    setSmallIcon(R.drawable.app_icon).
                    setContent(notification).
                    setOngoing(true).
                    setContentIntent(PendingIntent.getActivity(context, 0, new Intent(context, MainActivity.class), PendingIntent.FLAG_UPDATE_CURRENT)).
                    setAutoCancel(false).
                    setOnlyAlertOnce(true);
            Notification notif = builder.build();
            // The custom views are also set directly on the built notification's contentView.
            notif.contentView = notification;
            // A fixed ID makes each call replace the previous notification, and the cancel in the
            // else branch removes that same notification.
            mNotifyMgr.notify(1800, notif);
        } else
            ((NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE)).cancel(1800);
    }
}
