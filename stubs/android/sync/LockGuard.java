package sync;

import com.google.android.datatransport.runtime.synchronization.SynchronizationGuard;

/**
 * Small stand-in for datatransport's SynchronizationGuard as the library copy in app/socket/ConnectErrorCallback
 * names it; its Section is the guard's CriticalSection.
 */
public interface LockGuard extends SynchronizationGuard {
    interface Section<T> extends SynchronizationGuard.CriticalSection<T> {
    }
}
