package tracking;

import events.AlertEvent;
import timber.log.Timber;

/**
 * Reports the widgets' request failures: they go to the log, as the app's other error callbacks do.
 */
public final class EventTracker {
    private EventTracker() {
    }

    public static void track(AlertEvent event) {
        Timber.e((Throwable) event);
    }
}
