package app.socket;

import handler.ResultFunction;

import app.proto.Command;

import sync.LockGuard;

import tasks.DispatchRunnable;

import transport.EventContext;

import upload.UploadTask;

/**
 * execute() serves as an upload lock section. apply() is an error handler whose mode picks the
 * reaction.
 */
public final class ConnectErrorCallback implements ResultFunction, LockGuard.Section {
    public final int mode;
    public final Object target;
    public final Object argument;

    public ConnectErrorCallback(Object obj, int mode, Object obj2) {
        this.mode = mode;
        this.target = obj;
        this.argument = obj2;
    }

    @Override // sync.LockGuard.Section
    public final Object execute() {
        UploadTask uploadTask = (UploadTask) this.target;
        EventContext eventContext = (EventContext) this.argument;
        // On this path, target must be an UploadTask and argument an EventContext.
        return uploadTask.store.load(eventContext);
    }

    @Override // handler.ResultFunction
    public final Object apply(Object obj) {
        int mode = this.mode;
        Object obj2 = this.argument;
        Object obj3 = this.target;
        switch (mode) {
            case 0:
                RegionAlarmSource regionAlarmSrc = (RegionAlarmSource) obj3;
                Command command = (Command) obj2;
                regionAlarmSrc.getClass();
                // Mode 0 defers handling of the failed command to the client's executor.
                regionAlarmSrc.executor.submit(new DispatchRunnable(regionAlarmSrc, 5, command));
                break;
            default:
                RegionAlarmSource regionAlarmSrc2 = (RegionAlarmSource) obj3;
                Command command2 = (Command) obj2;
                // Any other mode drops the failed command's future, then disconnects with
                // reconnect requested.
                regionAlarmSrc2.futures.remove(Integer.valueOf(command2.getId()));
                regionAlarmSrc2.processDisconnect("{\"reason\": \"connect error\", \"reconnect\": true}", Boolean.TRUE);
                break;
        }
        return null;
    }
}
