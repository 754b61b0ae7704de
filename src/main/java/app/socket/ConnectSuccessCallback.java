/*
 * Handles the reply to a connect command. On success it marks the client connected, notifies the
 * listener, resubscribes flagged subscriptions, and updates recovery state for server-side
 * subscriptions. It then sends the queued commands and subscriptions, starts periodic pings and,
 * when the session expires, schedules a refresh. The failure function instead queues the command
 * for dispatch again. In every outcome of accept, the command's future is removed from
 * client.futures at the end.
 */
package app.socket;

import okio.ByteString;

import com.google.protobuf.InvalidProtocolBufferException;

import concurrent.unsafe.ObjectSlotCas;
import future.CompletableFuture;

import java.util.function.Consumer;
import java.util.function.Function;

import mapping.ClientInfo;

import socketevent.ConnectEvent;

import tasks.DispatchRunnable;

import app.proto.Command;
import app.proto.CommandReply;
import app.proto.PublicationMessage;
import app.proto.ConnectResult;
import app.proto.Reply;

import java.io.IOException;
import java.util.Iterator;
import java.util.Map;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;

public final class ConnectSuccessCallback implements Consumer, Function {
    public final Client client;
    public final Command request;

    public ConnectSuccessCallback(Client client, Command command) {
        this.client = client;
        this.request = command;
    }

    @Override // function.Function
    public final Object apply(Object error) {
        Client client = this.client;
        client.getClass();
        client.executor.submit(new DispatchRunnable(client, 5, this.request));
        return null;
    }

    @Override // function.Consumer
    public final void accept(Object result) {
        Client client = this.client;
        Command command = this.request;
        CommandReply commandReply = (CommandReply) result;
        client.getClass();
        // A non-zero error code skips every state change; only the future removal at the end of
        // the method runs.
        if (commandReply.getError().getCode() == 0) {
            try {
                // parseFrom is the only call here that throws InvalidProtocolBufferException, so a
                // malformed result leaves the client state unchanged.
                ConnectResult connectResult = ConnectResult.parseFrom(commandReply.getResult().toByteArray());
                ConnectEvent connectEvent = new ConnectEvent();
                connectEvent.client = connectResult.getClient();
                connectEvent.data = connectResult.getData().toByteArray();
                // State, connecting flag and client id are set before onConnect and before the
                // resubscribe loop, so code run from those calls sees the connected client.
                client.state = Client.CONNECTED;
                client.connecting = Boolean.FALSE;
                client.clientId = connectResult.getClient();
                client.listener.onConnect(connectEvent);
                // Iteration holds the subscriptions map's monitor, excluding other code that locks
                // the same map.
                synchronized (client.subscriptions) {
                    Iterator iterator1 = client.subscriptions.entrySet().iterator();
                    while (iterator1.hasNext()) {
                        Subscription subscription = (Subscription) ((Map.Entry) iterator1.next()).getValue();
                        if (subscription.needsResubscribe) {
                            client.subscribe(subscription);
                        }
                    }
                }
                // Update recovery position of every server-side subscription
                Iterator iterator = connectResult.getSubsMap().entrySet().iterator();
                while (true) {
                    boolean hasNext = iterator.hasNext();
                    if (!hasNext) {
                        break;
                    }
                    Map.Entry entrySet = (Map.Entry) iterator.next();
                    Reply reply = (Reply) entrySet.getValue();
                    String key = (String) entrySet.getKey();
                    // An existing ServerSubscription is reused; otherwise one is built from this
                    // reply and stored. In both cases recoverable and epoch are then overwritten
                    // from the reply.
                    ServerSubscription serverSubscription = client.serverSubscriptions.containsKey(key) ? client.serverSubscriptions.get(key) : new ServerSubscription(reply.getRecoverable(), reply.getOffset(), reply.getEpoch());
                    if (!client.serverSubscriptions.containsKey(key)) {
                        client.serverSubscriptions.put(key, serverSubscription);
                    }
                    serverSubscription.getClass();
                    serverSubscription.recoverable = reply.getRecoverable();
                    serverSubscription.epoch = reply.getEpoch();
                    client.listener.getClass();
                    // With publications, the offset becomes the last positive offset in list
                    // order: offsets 5, 0, 7 give 7, and 5, 0 give 5. If all are 0, the previous
                    // offset stays. Without publications, the reply's offset is used directly.
                    if (reply.getPublicationsCount() > 0) {
                        Iterator iterator2 = reply.getPublicationsList().iterator();
                        while (iterator2.hasNext()) {
                            PublicationMessage publicationMessage = (PublicationMessage) iterator2.next();
                            publicationMessage.getData().toByteArray();
                            ClientInfo.fromProtocolClientInfo(publicationMessage.getInfo());
                            client.listener.getClass();
                            if (publicationMessage.getOffset() > 0) {
                                serverSubscription.offset = publicationMessage.getOffset();
                            }
                        }
                    } else {
                        serverSubscription.offset = reply.getOffset();
                    }
                }
                // Resetting attempt makes the next reconnect wait in ReconnectTask start again at
                // 100 ms.
                client.backoff.attempt = 0;
                // Resend queued commands
                Iterator iterator3 = client.pendingCommands.entrySet().iterator();
                while (iterator3.hasNext()) {
                    Command sub = (Command) ((Map.Entry) iterator3.next()).getValue();
                    // If the send fails, the command's future completes with an IOException. A
                    // successful send leaves the future pending until the server replies.
                    if (!client.webSocket.send(ByteString.of(Client.serializeCommand(sub)))) {
                        CompletableFuture future = client.futures.get(sub.getId());
                        if (future != null) {
                            future.completeExceptionally(new IOException());
                        }
                    }
                }
                // Cleared whether or not each send succeeded, so failed commands are not retried
                // here.
                client.pendingCommands.clear();
                // Resend queued subscriptions and complete them once sent
                Iterator iterator4 = client.pendingSubscriptions.entrySet().iterator();
                while (true) {
                    boolean hasNext2 = iterator4.hasNext();
                    if (!hasNext2) {
                        break;
                    }
                    Map.Entry entrySet2 = (Map.Entry) iterator4.next();
                    Command subRequest = (Command) entrySet2.getValue();
                    CompletableFuture future2 = client.futures.get(subRequest.getId());
                    // Subscription futures are not left waiting for a server reply. A successful
                    // send stores NIL as the result through a compare-and-set, and postComplete
                    // then runs the dependents. A failed send completes the future with an
                    // IOException.
                    if (!client.webSocket.send(ByteString.of(Client.serializeCommand(subRequest)))) {
                        if (future2 != null) {
                            future2.completeExceptionally(new IOException());
                        }
                    } else if (future2 != null) {
                        CompletableFuture.AltResult nil = CompletableFuture.NIL;
                        ObjectSlotCas.compareAndSet(CompletableFuture.UNSAFE, future2, CompletableFuture.RESULT, nil);
                        future2.postComplete();
                    }
                }
                client.pendingSubscriptions.clear();
                ScheduledExecutorService scheduler = client.scheduler;
                // Mode 1 only submits a mode 2 PingTask to the executor, so each ping is built and
                // sent on the client's executor. The first run comes one interval after
                // connecting.
                PingTask pingTask = new PingTask(client, 1);
                long pingInterval = client.options.pingInterval;
                client.pingFuture = scheduler.scheduleAtFixedRate(pingTask, pingInterval, pingInterval, TimeUnit.MILLISECONDS);
                // ttl is in seconds, while pingInterval above is in milliseconds. The refresh is
                // scheduled only when the result says the connection expires.
                if (connectResult.getExpires()) {
                    int ttl = connectResult.getTtl();
                    client.refreshFuture = client.scheduler.schedule(new ReconnectTask(client, 1), ttl, TimeUnit.SECONDS);
                }
            } catch (InvalidProtocolBufferException e) {
                e.printStackTrace();
            }
        }
        // Runs on success, on an error code and after a parse failure, so the connect command's
        // future never stays in the map.
        client.futures.remove(Integer.valueOf(command.getId()));
    }
}
