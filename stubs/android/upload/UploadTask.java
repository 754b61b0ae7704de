package upload;

import com.google.android.datatransport.runtime.TransportContext;
import com.google.android.datatransport.runtime.scheduling.persistence.EventStore;
import com.google.android.datatransport.runtime.scheduling.persistence.PersistedEvent;

/**
 * Small stand-in for datatransport's Uploader as the library copy in app/socket/ConnectErrorCallback names it: the
 * event store it loads a context's batch of events from.
 */
public class UploadTask {
    public final Store store;

    public UploadTask(EventStore eventStore) {
        this.store = new Store(eventStore);
    }

    public static final class Store {
        private final EventStore eventStore;

        Store(EventStore eventStore) {
            this.eventStore = eventStore;
        }

        public Iterable<PersistedEvent> load(TransportContext context) {
            return eventStore.loadBatch(context);
        }
    }
}
