/*
 * Handles the reply to a subscribe command for one channel. An error reply marks the channel's
 * subscription as failed, notifies its listener and settles its pending futures with the error. A
 * success reply is parsed and passed to the subscription together with the resubscribed flag. In
 * every case the command's own future is removed from the client at the end.
 */
package app.socket;

import com.google.protobuf.InvalidProtocolBufferException;

import concurrent.unsafe.ObjectSlotCas;
import future.CompletableFuture;

import java.util.function.Consumer;

import app.proto.Command;
import app.proto.CommandReply;
import app.proto.Reply;

import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

import socketevent.SubscribeErrorEvent;

public final class ResponseCallback implements Consumer {
    public final Client client;
    public final String channel;
    public final boolean resubscribed;
    public final Command request;

    public ResponseCallback(Client client, String channel, boolean resubscribed, Command command) {
        this.client = client;
        this.channel = channel;
        this.resubscribed = resubscribed;
        this.request = command;
    }

    @Override // function.Consumer
    public final void accept(Object reply) {
        boolean resubscribed = this.resubscribed;
        CommandReply commandReply = (CommandReply) reply;
        // The subscription is looked up when the reply arrives; if it is gone by then, only the
        // future removal at the end runs.
        Subscription subscription = this.client.getSubscription(this.channel);
        if (commandReply.getError().getCode() != 0) {
            if (subscription != null) {
                ReplyError error = new ReplyError();
                error.code = commandReply.getError().getCode();
                error.message = commandReply.getError().getMessage();
                // Status is set to ERROR before the listener is notified, so the listener sees the
                // failed state.
                subscription.status = Subscription.ERROR;
                SubscribeErrorEvent event = new SubscribeErrorEvent();
                event.code = error.code;
                event.message = error.message;
                subscription.listener.onError(event);
                // Fail every pending request of this subscription with the error
                ConcurrentHashMap concurrentHashMap = subscription.futures;
                // Each future gets the ReplyError as its stored result through a compare-and-set,
                // and postComplete then runs its dependents; completeExceptionally is not called.
                for (Map.Entry entry : (Set<Map.Entry>) concurrentHashMap.entrySet()) {
                    CompletableFuture value = (CompletableFuture) entry.getValue();
                    value.getClass();
                    ObjectSlotCas.compareAndSet(CompletableFuture.UNSAFE, value, CompletableFuture.RESULT, error);
                    value.postComplete();
                }
                // Cleared after the loop, so the subscription keeps no futures that are already
                // settled.
                concurrentHashMap.clear();
            }
        } else if (subscription != null) {
            try {
                // A malformed result is printed and skipped, which leaves the subscription without
                // the onSubscribed update.
                subscription.onSubscribed(Reply.parseFrom(commandReply.getResult().toByteArray()), resubscribed);
            } catch (InvalidProtocolBufferException e) {
                e.printStackTrace();
            }
        }
        // Runs on error, on success and after a parse failure, so the subscribe command's future
        // always leaves client.futures.
        this.client.futures.remove(Integer.valueOf(this.request.getId()));
    }
}
