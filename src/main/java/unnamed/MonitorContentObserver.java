package unnamed;

import android.database.ContentObserver;
import android.os.Handler;

import harsha.smx.MonitorService;

/**
 * Watches the SMS store for MonitorService and asks it to count when a new SMS shows up.
 */
public final class MonitorContentObserver extends ContentObserver {
    final MonitorService service;

    public MonitorContentObserver(MonitorService service, Handler handler) {
        super(handler);
        this.service = service;
    }

    @Override
    public final void onChange(boolean selfChange) {
        MonitorService.countIfDue(service);
    }
}
