package app.socket;

import app.proto.PublicationMessage;
import app.proto.Reply;

import future.CompletableFuture;

import java.util.concurrent.ConcurrentHashMap;

import socket.PublishEvent;
import socket.SubscriptionEventListener;

/**
 * Small stand-in for the Centrifuge client's subscription (Subscription of centrifuge-java's old API), written
 * from its callers in app/socket, WebSocketRepositoryImpl and SubscriptionListener: one channel of a
 * Client, its state, and where its stream stands for recovery after a reconnect.
 */
public final class Subscription {
    /** Values of status; ResponseCallback sets ERROR when the server refuses the subscription. */
    static final int UNSUBSCRIBED = 1;
    static final int SUBSCRIBING = 2;
    static final int SUBSCRIBED = 3;
    static final int ERROR = 4;

    public final Client client;
    public final String channelName;
    public final SubscriptionEventListener listener;
    public volatile int status = UNSUBSCRIBED;
    /** Whether a new connection subscribes this channel again. */
    public volatile boolean needsResubscribe = true;
    /** Calls that wait for the subscription: completed with null when it succeeds, with the error when it fails. */
    public final ConcurrentHashMap<String, CompletableFuture<ReplyError>> futures = new ConcurrentHashMap<>();
    boolean recover;
    boolean recoverable;
    long lastOffset;
    String lastEpoch = "";

    Subscription(Client client, String channelName, SubscriptionEventListener listener) {
        this.client = client;
        this.channelName = channelName;
        this.listener = listener;
    }

    /** Subscribes the channel now if the client is connected, else as soon as it connects. */
    public void subscribe() {
        client.executor.submit(() -> {
            needsResubscribe = true;
            if (status == SUBSCRIBED) {
                return;
            }
            status = SUBSCRIBING;
            client.subscribe(this);
            recover = true;
        });
    }

    /** Leaves the channel, telling the server when sendUnsubscribe is set. */
    public void unsubscribe(boolean sendUnsubscribe) {
        client.executor.submit(() -> {
            boolean wasSubscribed = status == SUBSCRIBED;
            status = UNSUBSCRIBED;
            recover = false;
            if (wasSubscribed) {
                listener.onUnsubscribed(this);
            }
            if (sendUnsubscribe) {
                client.sendUnsubscribe(this);
            }
        });
    }

    /** The server's subscribe reply: the publications missed since the last offset come with it. */
    public void onSubscribed(Reply result, boolean recovered) {
        status = SUBSCRIBED;
        recoverable = result.getRecoverable();
        lastEpoch = result.getEpoch();
        listener.onSubscribed(this);
        if (result.getPublicationsCount() > 0) {
            for (Object publication : result.getPublicationsList()) {
                onPublication((PublicationMessage) publication);
            }
        } else {
            lastOffset = result.getOffset();
        }
        for (CompletableFuture<ReplyError> future : futures.values()) {
            future.complete(null);
        }
        futures.clear();
    }

    void onPublication(PublicationMessage publication) {
        listener.onData(this, new PublishEvent(publication.getData().toByteArray()));
        lastOffset = publication.getOffset();
    }
}
