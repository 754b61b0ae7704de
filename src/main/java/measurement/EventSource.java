package measurement;

import android.os.Bundle;

/**
 * Play services' AppMeasurementSdk as the analytics forwarders use it: the source of logged
 * events, which hands each one to its registered listeners.
 */
public interface EventSource {
    void registerListener(EventListener listener);

    /**
     * AppMeasurementSdk's OnEventListener, its arguments in the order the forwarders take them.
     */
    interface EventListener {
        void onEvent(long timestamp, Bundle params, String origin, String eventName);
    }
}
