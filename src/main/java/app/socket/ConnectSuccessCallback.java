package app.socket;

import buffer.Bytes;

import com.google.protobuf.InvalidProtocolBufferException;

import concurrent.unsafe.ObjectSlotCas;
import future.ResultFuture;

import handler.ResultConsumer;
import handler.ResultFunction;

import mapping.InfoMapper;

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

/**
 * Handles the connect reply. On success it marks the client connected, resubscribes, restores
 * server subscription positions, flushes queued commands and starts the ping and refresh timers.
 */
public final class ConnectSuccessCallback implements ResultConsumer, ResultFunction {
    public final RegionAlarmSource client;
    public final Command request;

    public ConnectSuccessCallback(RegionAlarmSource client, Command command) {
        this.client = client;
        this.request = command;
    }

    @Override // handler.ResultFunction
    public final Object apply(Object obj) {
        RegionAlarmSource regionAlarmSrc = this.client;
        regionAlarmSrc.getClass();
        // Error path: further handling with this request is queued on the client's executor.
        DispatchRunnable task = new DispatchRunnable(regionAlarmSrc, 5, this.request);
        regionAlarmSrc.executor.submit(task);
        return null;
    }

    @Override // handler.ResultConsumer
    public final void accept(Object obj) {
        RegionAlarmSource regionAlarmSrc = this.client;
        Command command = this.request;
        CommandReply commandReply = (CommandReply) obj;
        regionAlarmSrc.getClass();
        // Only error code 0 counts as connected. Any other code just drops the request's future at
        // the end.
        if (commandReply.getError().getCode() == 0) {
            try {
                ConnectResult parseFrom = ConnectResult.parseFrom(commandReply.getResult().toByteArray());
                ConnectEvent connectEvent = new ConnectEvent();
                connectEvent.client = parseFrom.getClient();
                connectEvent.data = parseFrom.getData().toByteArray();
                // State 2 is what PingTask checks before connecting again or sending pings.
                regionAlarmSrc.state = 2;
                regionAlarmSrc.connecting = Boolean.FALSE;
                regionAlarmSrc.clientId = parseFrom.getClient();
                regionAlarmSrc.listener.onConnect(connectEvent);
                // Subscriptions are locked while walked. Only entries flagged needsResubscribe are
                // subscribed again.
                synchronized (regionAlarmSrc.subscriptions) {
                    Iterator iterator1 = regionAlarmSrc.subscriptions.entrySet().iterator();
                    while (iterator1.hasNext()) {
                        ChannelState chnlState = (ChannelState) ((Map.Entry) iterator1.next()).getValue();
                        if (chnlState.needsResubscribe) {
                            regionAlarmSrc.subscribe(chnlState);
                        }
                    }
                }
                // Update recovery position of every server-side subscription
                Iterator iterator = parseFrom.getSubsMap().entrySet().iterator();
                while (true) {
                    boolean hasNext = iterator.hasNext();
                    if (!hasNext) {
                        break;
                    }
                    Map.Entry entrySet = (Map.Entry) iterator.next();
                    Reply reply = (Reply) entrySet.getValue();
                    String key = (String) entrySet.getKey();
                    // Existing metadata is kept and updated in place. A new key starts from the
                    // reply's own values.
                    ChannelMetadata channelMetadata = regionAlarmSrc.serverSubscriptions.containsKey(key) ? (ChannelMetadata) regionAlarmSrc.serverSubscriptions.get(key) : new ChannelMetadata(reply.getRecoverable(), reply.getOffset(), reply.getEpoch());
                    if (!regionAlarmSrc.serverSubscriptions.containsKey(key)) {
                        regionAlarmSrc.serverSubscriptions.put(key, channelMetadata);
                    }
                    Boolean recoverable = reply.getRecoverable();
                    channelMetadata.getClass();
                    channelMetadata.recoverable = recoverable;
                    String epoch = reply.getEpoch();
                    channelMetadata.epoch = epoch;
                    regionAlarmSrc.listener.getClass();
                    // With publications, the offset ends at the last positive one; otherwise it is
                    // taken from the reply. Publication offsets 5, 0, 7 leave offset 7.
                    if (reply.getPublicationsCount() > 0) {
                        Iterator iterator2 = reply.getPublicationsList().iterator();
                        while (iterator2.hasNext()) {
                            PublicationMessage publicationMessage = (PublicationMessage) iterator2.next();
                            publicationMessage.getData().toByteArray();
                            InfoMapper.map(publicationMessage.getInfo());
                            regionAlarmSrc.listener.getClass();
                            if (publicationMessage.getOffset() > 0) {
                                channelMetadata.offset = publicationMessage.getOffset();
                            }
                        }
                    } else {
                        channelMetadata.offset = reply.getOffset();
                    }
                }
                // Reset so the next reconnect after a drop starts from the shortest delay of 100
                // ms.
                regionAlarmSrc.backoff.attempt = 0;
                // Resend queued commands
                Iterator iterator3 = regionAlarmSrc.pendingCommands.entrySet().iterator();
                while (iterator3.hasNext()) {
                    Command sub = (Command) ((Map.Entry) iterator3.next()).getValue();
                    // A failed send fails only that command's future with IOException, and the
                    // remaining commands are still sent.
                    if (!regionAlarmSrc.webSocket.send(Bytes.of(RegionAlarmSource.serializeCommand(sub)))) {
                        ResultFuture future = (ResultFuture) regionAlarmSrc.futures.get(sub.getId());
                        if (future != null) {
                            future.completeExceptionally(new IOException());
                        }
                    }
                }
                // Cleared after the loop, which also drops commands whose send failed.
                regionAlarmSrc.pendingCommands.clear();
                // Resend queued subscriptions and complete them once sent
                Iterator iterator4 = regionAlarmSrc.pendingSubscriptions.entrySet().iterator();
                while (true) {
                    boolean hasNext2 = iterator4.hasNext();
                    if (!hasNext2) {
                        break;
                    }
                    Map.Entry entrySet2 = (Map.Entry) iterator4.next();
                    Command subRequest = (Command) entrySet2.getValue();
                    ResultFuture future2 = (ResultFuture) regionAlarmSrc.futures.get(subRequest.getId());
                    // A queued subscription's future is completed with NIL as soon as it is sent,
                    // without waiting for a reply.
                    if (!regionAlarmSrc.webSocket.send(Bytes.of(RegionAlarmSource.serializeCommand(subRequest)))) {
                        if (future2 != null) {
                            future2.completeExceptionally(new IOException());
                        }
                    } else if (future2 != null) {
                        ResultFuture.AltResult nil = ResultFuture.NIL;
                        ObjectSlotCas.compareAndSet(ResultFuture.UNSAFE, future2, ResultFuture.RESULT, nil);
                        future2.postComplete();
                    }
                }
                regionAlarmSrc.pendingSubscriptions.clear();
                ScheduledExecutorService scheduler = regionAlarmSrc.scheduler;
                PingTask pingTask = new PingTask(regionAlarmSrc, 1);
                long pingInterval = regionAlarmSrc.options.pingInterval;
                // Pings every pingInterval ms, with the first one after a full interval.
                regionAlarmSrc.pingFuture = scheduler.scheduleAtFixedRate(pingTask, pingInterval, pingInterval, TimeUnit.MILLISECONDS);
                // Expiring connections schedule a refresh after ttl seconds, not milliseconds.
                if (parseFrom.getExpires()) {
                    int ttl = parseFrom.getTtl();
                    regionAlarmSrc.refreshFuture = regionAlarmSrc.scheduler.schedule(new ReconnectTask(regionAlarmSrc, 1), ttl, TimeUnit.SECONDS);
                }
            } catch (InvalidProtocolBufferException e) {
                e.printStackTrace();
            }
        }
        // Runs on every path, whether or not the client connected.
        regionAlarmSrc.futures.remove(Integer.valueOf(command.getId()));
    }
}
