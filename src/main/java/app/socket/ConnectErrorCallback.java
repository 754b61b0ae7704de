/*
 * One class serving two callback roles, with target and argument cast according to the role. As a
 * critical section it loads a batch of events for a transport context from the uploader's store
 * and ignores mode. As a function run on failure, mode 0 queues a dispatch of the command on the
 * client's executor again, and any other mode drops the command's pending future and disconnects
 * with reconnect requested.
 */
package app.socket;

import java.util.function.Function;

import app.proto.Command;

import com.google.android.datatransport.runtime.synchronization.SynchronizationGuard;

import tasks.DispatchRunnable;

import com.google.android.datatransport.runtime.TransportContext;

import upload.Uploader;

public final class ConnectErrorCallback implements Function, SynchronizationGuard.CriticalSection {
    public final int mode;
    public final Object target;
    public final Object argument;

    public ConnectErrorCallback(Object target, int mode, Object argument) {
        this.mode = mode;
        this.target = target;
        this.argument = argument;
    }

    @Override // synchronization.SynchronizationGuard.CriticalSection
    public final Object execute() {
        Uploader uploader = (Uploader) this.target;
        TransportContext transportContext = (TransportContext) this.argument;
        // On this path, target must be an Uploader and argument a TransportContext.
        return uploader.eventStore.loadBatch(transportContext);
    }

    @Override // function.Function
    public final Object apply(Object error) {
        int mode = this.mode;
        Object argument = this.argument;
        Object target = this.target;
        // Only 0 is matched explicitly; every other value takes the disconnect path.
        switch (mode) {
            case 0:
                Client client = (Client) target;
                Command command = (Command) argument;
                client.getClass();
                // The dispatch is handed to the client's executor instead of running on the thread
                // that reported the failure.
                client.executor.submit(new DispatchRunnable(client, 5, command));
                break;
            default:
                Client client2 = (Client) target;
                Command command2 = (Command) argument;
                // The future is removed before the disconnect so the failed connect command does
                // not stay in the client's futures map.
                client2.futures.remove(Integer.valueOf(command2.getId()));
                client2.processDisconnect("{\"reason\": \"connect error\", \"reconnect\": true}", Boolean.TRUE);
                break;
        }
        // The function result is always null; the error argument is never read.
        return null;
    }
}
