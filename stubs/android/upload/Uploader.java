package upload;

import com.google.android.datatransport.runtime.scheduling.persistence.EventStore;

/**
 * Small stand-in for datatransport's Uploader as the library copy in app/socket/ConnectErrorCallback names it: the
 * event store it loads a context's batch of events from (the library keeps it private).
 */
public class Uploader {
    public final EventStore eventStore;

    public Uploader(EventStore eventStore) {
        this.eventStore = eventStore;
    }
}
