/*
 * Callback pair for an ordinary request. Both the success consumer and the failure function remove
 * the request's future from client.futures by its id, so the map does not keep finished requests.
 * The reply content is not inspected, and a failure also prints its stack trace.
 */
package app.socket;

import java.util.function.Consumer;
import java.util.function.Function;

import app.proto.Command;
import app.proto.CommandReply;

public final class RequestCallback implements Function, Consumer {
    public final Client client;
    public final Command request;

    public RequestCallback(Client client, Command command) {
        this.client = client;
        this.request = command;
    }

    @Override // function.Consumer
    public final void accept(Object reply) {
        CommandReply commandReply = (CommandReply) reply;
        // The id is boxed to match the map's Integer keys; the cast above only checks that the
        // value is a CommandReply.
        this.client.futures.remove(Integer.valueOf(this.request.getId()));
    }

    @Override // function.Function
    public final Object apply(Object error) {
        // The argument must be a Throwable, or the cast fails before the future is removed.
        Throwable throwable = (Throwable) error;
        this.client.futures.remove(Integer.valueOf(this.request.getId()));
        throwable.printStackTrace();
        return null;
    }
}
