/*
 * Keeps one socket connection per instance: connect() opens an OkHttp WebSocket, its callbacks are
 * handed to the single-thread executor and dropped unless they come from the current socket, and
 * onOpen sends a CONNECT command that carries the token and any server subscriptions. Commands go
 * out as length-delimited protobuf frames; replies with an id complete the future stored under
 * that id, and replies without one are read as pushes for a subscription or the listener. On
 * close, the reason is the client's own JSON when it is disconnecting, else the server's.
 * Subscriptions are marked unsubscribed and awaited futures fail. When reconnect is set, a
 * ReconnectTask goes to a separate executor. shutdown() disconnects cleanly and ends the executor
 * once the close is handled, while the scheduler and the reconnect executor stop at once.
 */
package app.socket;

import app.proto.Command;
import app.proto.CommandReply;
import app.proto.ConnectRequest;
import app.proto.DataMessage;
import app.proto.Unsubscribe;
import app.proto.PublicationMessage;
import app.proto.Push;
import app.proto.SubscribeRequest;
import app.proto.UnsubscribeRequest;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.protobuf.ByteString;
import com.google.protobuf.InvalidProtocolBufferException;

import future.CompletableFuture;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.UncheckedIOException;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.ScheduledFuture;
import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.WebSocket;
import okhttp3.WebSocketListener;

import retry.Backoff;

import socket.SubscriptionEventListener;

import socketevent.DisconnectEvent;
import socketevent.ErrorEvent;
import socketevent.MessageEvent;

/**
 * Small stand-in for the Centrifuge client's core (Client of centrifuge-java's old API, whose version is not
 * served), written from its callers: app/socket, app/websocket, WebSocketRepositoryImpl and the DI definitions.
 * It speaks Centrifugo's protobuf protocol with the app/proto messages over OkHttp's WebSocket; the app/socket
 * tasks and callbacks do their part of it (connect reply, pings, reconnect with back-off, subscribe replies).
 * Its state changes on its executor, one task at a time.
 */
public final class Client {
    /** Values of state, which app/socket reads and sets too. */
    static final int NEW = 0;
    static final int DISCONNECTED = 1;
    static final int CONNECTED = 2;
    private static final int NORMAL_CLOSURE = 1000;
    private static final String TIMEOUT = "{\"reason\": \"timeout\", \"reconnect\": true}";
    private static final String CLEAN_DISCONNECT = "{\"reason\": \"clean disconnect\", \"reconnect\": false}";

    public final String url;
    public final Options options;
    public final EventListener listener;
    public final Backoff backoff = new Backoff();
    public final ExecutorService executor = Executors.newSingleThreadExecutor(Client::newThread);
    public final ScheduledExecutorService scheduler = Executors.newSingleThreadScheduledExecutor(Client::newThread);
    private final ExecutorService reconnectExecutor = Executors.newSingleThreadExecutor(Client::newThread);
    private final OkHttpClient httpClient = new OkHttpClient();
    /** Replies awaited, by command id. */
    public final Map<Integer, CompletableFuture<CommandReply>> futures = new ConcurrentHashMap<>();
    /** Commands to send, and commands to send without awaiting a reply, once connected. */
    public final Map<Integer, Command> pendingCommands = new ConcurrentHashMap<>();
    public final Map<Integer, Command> pendingSubscriptions = new ConcurrentHashMap<>();
    /** The client's subscriptions by channel; also the lock for looking them up. */
    public final Map<String, Subscription> subscriptions = new ConcurrentHashMap<>();
    /** The channels that the server subscribed this client to. */
    public final Map<String, ServerSubscription> serverSubscriptions = new ConcurrentHashMap<>();
    public WebSocket webSocket;
    public volatile int state = NEW;
    public boolean connecting;
    /** Whether a closed connection is opened again. */
    public volatile boolean reconnect = true;
    public String clientId;
    public int commandId;
    public ScheduledFuture<?> pingFuture;
    public ScheduledFuture<?> refreshFuture;
    private String token = "";
    private boolean disconnecting;
    private boolean closing;
    private String disconnectReason = "";

    public Client(String url, Options options, EventListener listener) {
        this.url = url;
        this.options = options;
        this.listener = listener;
    }

    private static Thread newThread(Runnable task) {
        Thread thread = new Thread(task, "alarm-socket");
        thread.setDaemon(true);
        return thread;
    }

    /** Sets the connection token that the next connect sends. */
    public void setToken(String token) {
        executor.submit(() -> this.token = token);
    }

    public Subscription getSubscription(String channel) {
        synchronized (subscriptions) {
            return subscriptions.get(channel);
        }
    }

    /** A new subscription to the channel; subscribe() on it starts it. */
    public Subscription newSubscription(String channel, SubscriptionEventListener listener) {
        synchronized (subscriptions) {
            if (subscriptions.containsKey(channel)) {
                throw new IllegalStateException("Already subscribed to " + channel);
            }
            Subscription subscription = new Subscription(this, channel, listener);
            subscriptions.put(channel, subscription);
            return subscription;
        }
    }

    /** Opens a new connection; runs on the executor. */
    public void connect() {
        connecting = true;
        disconnecting = false;
        if (webSocket != null) {
            webSocket.cancel();
        }
        webSocket = httpClient.newWebSocket(new Request.Builder().url(url).build(), new SocketListener());
    }

    /**
     * Closes the connection with the reason (Centrifugo's JSON {"reason": .., "reconnect": ..}), and opens it
     * again after the back-off if needReconnect is set. Without an open connection it only cancels a reconnect
     * when needReconnect is not set.
     */
    public void processDisconnect(String reason, Boolean needReconnect) {
        if (state != CONNECTED && !connecting) {
            if (!needReconnect) {
                reconnect = false;
            }
            return;
        }
        disconnecting = true;
        reconnect = needReconnect;
        disconnectReason = reason;
        webSocket.close(NORMAL_CLOSURE, "cya");
    }

    /** Disconnects for good and stops the client's threads. */
    public void shutdown() {
        executor.submit(() -> {
            closing = true;
            if (state == CONNECTED || connecting) {
                processDisconnect(CLEAN_DISCONNECT, Boolean.FALSE);
            } else {
                executor.shutdown();
            }
        });
        scheduler.shutdownNow();
        reconnectExecutor.shutdownNow();
    }

    public static byte[] serializeCommand(Command command) {
        ByteArrayOutputStream stream = new ByteArrayOutputStream();
        try {
            command.writeDelimitedTo(stream);
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
        return stream.toByteArray();
    }

    private Command newCommand(Command.MethodType method, ByteString params) {
        return Command.newBuilder().setId(++commandId).setMethod(method).setParams(params).build();
    }

    private CompletableFuture<CommandReply> await(Command command) {
        CompletableFuture<CommandReply> future = new CompletableFuture<>();
        futures.put(command.getId(), future);
        return future;
    }

    private boolean send(Command command) {
        return webSocket.send(okio.ByteString.of(serializeCommand(command)));
    }

    @SuppressWarnings("unchecked")
    private void sendConnect() {
        ConnectRequest.Builder request = ConnectRequest.newBuilder().setNameJava();
        if (!token.isEmpty()) {
            request.setToken(token);
        }
        for (Map.Entry<String, ServerSubscription> entry : serverSubscriptions.entrySet()) {
            ServerSubscription position = entry.getValue();
            SubscribeRequest.Builder subscription = SubscribeRequest.newBuilder();
            if (position.recoverable) {
                subscription.setEpoch(position.epoch).setOffset(position.offset).setRecover();
            }
            request.putSubs(entry.getKey(), subscription.build());
        }
        Command command = newCommand(Command.MethodType.CONNECT, request.build().toByteString());
        ConnectSuccessCallback callback = new ConnectSuccessCallback(this, command);
        await(command).thenAccept(callback).orTimeout(options.timeout, TimeUnit.MILLISECONDS).exceptionally(callback);
        send(command);
    }

    /** Sends the subscribe command of a subscription while connected; ConnectSuccessCallback sends it on connect. */
    public void subscribe(Subscription subscription) {
        if (state != CONNECTED) {
            return;
        }
        boolean recover = subscription.recover && subscription.recoverable;
        SubscribeRequest.Builder request = SubscribeRequest.newBuilder().setChannel(subscription.channelName);
        if (recover) {
            if (subscription.lastOffset > 0) {
                request.setOffset(subscription.lastOffset);
            }
            request.setEpoch(subscription.lastEpoch).setRecover();
        }
        Command command = newCommand(Command.MethodType.SUBSCRIBE, request.build().toByteString());
        CompletableFuture<CommandReply> future = await(command);
        future.thenAccept(new ResponseCallback(this, subscription.channelName, recover, command))
                .orTimeout(options.timeout, TimeUnit.MILLISECONDS)
                .exceptionally(error -> {
                    executor.submit(() -> {
                        futures.remove(command.getId());
                        processDisconnect(TIMEOUT, Boolean.TRUE);
                    });
                    return null;
                });
        if (!send(command)) {
            future.completeExceptionally(new IOException());
        }
    }

    @SuppressWarnings("unchecked")
    void sendUnsubscribe(Subscription subscription) {
        if (state != CONNECTED) {
            return;
        }
        UnsubscribeRequest request = UnsubscribeRequest.newBuilder().setChannel(subscription.channelName).build();
        Command command = newCommand(Command.MethodType.UNSUBSCRIBE, request.toByteString());
        RequestCallback callback = new RequestCallback(this, command);
        await(command).thenAccept(callback).orTimeout(options.timeout, TimeUnit.MILLISECONDS).exceptionally(callback);
        send(command);
    }

    /** A frame holds one or more length-delimited replies; those with an id answer a command, the others push. */
    private void handleFrame(byte[] frame) {
        if (disconnecting) {
            return;
        }
        ByteArrayInputStream stream = new ByteArrayInputStream(frame);
        try {
            while (stream.available() > 0) {
                CommandReply reply = CommandReply.parseFrom(stream);
                if (reply.getId() > 0) {
                    CompletableFuture<CommandReply> future = futures.get(reply.getId());
                    if (future != null) {
                        future.complete(reply);
                    }
                } else {
                    handlePush(Push.parseFrom(reply.getResult()));
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void handlePush(Push push) throws InvalidProtocolBufferException {
        Subscription subscription = getSubscription(push.getChannel());
        switch (push.getType()) {
            case PUBLICATION:
                PublicationMessage publication = PublicationMessage.parseFrom(push.getData());
                ServerSubscription serverSubscription = serverSubscriptions.get(push.getChannel());
                if (subscription != null) {
                    subscription.onPublication(publication);
                } else if (serverSubscription != null) {
                    serverSubscription.offset = publication.getOffset();
                }
                break;
            case MESSAGE:
                listener.onMessage(new MessageEvent(DataMessage.parseFrom(push.getData()).getData().toByteArray()));
                break;
            case UNSUBSCRIBE:
                Unsubscribe.parseFrom(push.getData());
                if (subscription != null) {
                    subscription.needsResubscribe = false;
                    subscription.unsubscribe(false);
                }
                break;
            default:
                // Join, leave and the server-side subscription pushes go to listeners the app does not have.
                break;
        }
    }

    /** The connection closed: with the reason this client gave, else the server's. */
    private void handleClose(String serverReason) {
        String json = disconnecting ? disconnectReason : serverReason;
        disconnectReason = "";
        String reason = "connection closed";
        boolean again = true;
        try {
            JsonObject object = JsonParser.parseString(json).getAsJsonObject();
            reason = object.get("reason").getAsString();
            again = object.get("reconnect").getAsBoolean();
        } catch (RuntimeException e) {
            // Not a disconnect reason of Centrifugo's: closed without one.
        }
        handleConnectionClose(reason, again);
    }

    private void handleConnectionClose(String reason, boolean shouldReconnect) {
        int previousState = state;
        reconnect = shouldReconnect;
        if (pingFuture != null) {
            pingFuture.cancel(true);
        }
        if (refreshFuture != null) {
            refreshFuture.cancel(true);
        }
        state = DISCONNECTED;
        connecting = false;
        disconnecting = false;
        synchronized (subscriptions) {
            for (Subscription subscription : subscriptions.values()) {
                boolean wasSubscribed = subscription.status == Subscription.SUBSCRIBED;
                subscription.status = Subscription.UNSUBSCRIBED;
                if (!shouldReconnect) {
                    subscription.recover = false;
                }
                if (wasSubscribed) {
                    subscription.listener.onUnsubscribed(subscription);
                }
            }
        }
        for (CompletableFuture<CommandReply> future : futures.values()) {
            future.completeExceptionally(new IOException("Connection closed"));
        }
        if (previousState != DISCONNECTED) {
            listener.onDisconnect(new DisconnectEvent(reason, shouldReconnect));
        }
        if (shouldReconnect) {
            reconnectExecutor.submit(new ReconnectTask(this, 0));
        }
        if (closing) {
            executor.shutdown();
        }
    }

    /** OkHttp's callbacks, handed to the executor; those of a socket that was replaced are dropped. */
    private final class SocketListener extends WebSocketListener {
        @Override
        public void onOpen(WebSocket socket, Response response) {
            executor.submit(() -> {
                if (socket == webSocket) {
                    sendConnect();
                }
            });
        }

        @Override
        public void onMessage(WebSocket socket, okio.ByteString bytes) {
            executor.submit(() -> {
                if (socket == webSocket) {
                    handleFrame(bytes.toByteArray());
                }
            });
        }

        @Override
        public void onClosing(WebSocket socket, int code, String reason) {
            socket.close(NORMAL_CLOSURE, null);
        }

        @Override
        public void onClosed(WebSocket socket, int code, String reason) {
            executor.submit(() -> {
                if (socket == webSocket) {
                    handleClose(reason);
                }
            });
        }

        @Override
        public void onFailure(WebSocket socket, Throwable failure, Response response) {
            executor.submit(() -> {
                if (socket != webSocket) {
                    return;
                }
                listener.onError(new ErrorEvent(failure));
                if (disconnecting) {
                    handleClose("");
                } else {
                    handleConnectionClose("connection error", true);
                }
            });
        }
    }
}
