/*
 * On each home-screen widget update, starts the counter service; the manager and widget ids passed
 * in are not used.
 */
package harsha.smx.receiver;

import android.appwidget.AppWidgetManager;
import android.appwidget.AppWidgetProvider;
import android.content.Context;

import unnamed.SmsUtils;

public class WidgetProvider extends AppWidgetProvider {
    @Override
    public void onUpdate(Context context, AppWidgetManager appWidgetManager, int[] appWidgetIds) {

        SmsUtils.startCounterService(context);

    }
}
