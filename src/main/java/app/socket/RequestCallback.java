package app.socket;

import handler.ResultConsumer;
import handler.ResultFunction;

import app.proto.Command;
import app.proto.CommandReply;

/**
 * Both success and failure remove the request's future from futures, so the id is dropped once its
 * command ends.
 */
public final class RequestCallback implements ResultFunction, ResultConsumer {
    public final RegionAlarmSource client;
    public final Command request;

    public RequestCallback(RegionAlarmSource client, Command command) {
        this.client = client;
        this.request = command;
    }

    @Override // handler.ResultConsumer
    public final void accept(Object obj) {
        CommandReply commandReply = (CommandReply) obj;
        this.client.futures.remove(Integer.valueOf(this.request.getId()));
    }

    @Override // handler.ResultFunction
    public final Object apply(Object obj) {
        Throwable th = (Throwable) obj;
        this.client.futures.remove(Integer.valueOf(this.request.getId()));
        // The failure is printed, and null is returned as the recovered result.
        th.printStackTrace();
        return null;
    }
}
