package app.socket;

import buffer.Bytes;

import com.google.protobuf.ByteString;

import future.ResultFuture;

import app.proto.Command;
import app.proto.EmptyRequest;

import java.io.IOException;
import java.util.concurrent.TimeUnit;

/**
 * One Runnable for three jobs picked by mode: 0 connects, 1 hands a ping to the client executor,
 * and any other value sends a ping.
 */
public final class PingTask implements Runnable {
    public final int mode;
    public final RegionAlarmSource client;

    public PingTask(RegionAlarmSource client, int mode) {
        this.mode = mode;
        this.client = client;
    }

    @Override // java.lang.Runnable
    public final void run() {
        int mode = this.mode;
        RegionAlarmSource regionAlarmSource = this.client;
        switch (mode) {
            case 0:
                // Connect unless already connected or a connection attempt is running
                if (regionAlarmSource.state != 2 && !regionAlarmSource.connecting) {
                    regionAlarmSource.connect();
                }
                return;
            case 1:
                regionAlarmSource.getClass();
                // Mode 1 runs on the scheduler, so the actual ping is moved onto the executor as
                // mode 2.
                regionAlarmSource.executor.submit(new PingTask(regionAlarmSource, 2));
                return;
            default:
                // Send a ping command while connected
                if (regionAlarmSource.state == 2) {
                    EmptyRequest build = EmptyRequest.newBuilder().build();
                    Command.Builder t = Command.newBuilder();
                    // Ids go up by one per command. The future is stored under this id so a reply
                    // can be matched to it.
                    int nextId = ++regionAlarmSource.commandId;
                    t.setId(nextId);
                    Command.MethodType methodType = Command.MethodType.PING;
                    t.setMethod(methodType);
                    ByteString byteString = build.toByteString();
                    t.setParams(byteString);
                    Command command = t.build();
                    ResultFuture future = new ResultFuture<>();
                    // Registered before sending, so a quick reply can already find its future.
                    regionAlarmSource.futures.put(command.getId(), future);
                    // A reply drops the future; a ping that fails or times out drops the connection, which reconnects.
                    future.thenAccept(new RequestCallback(regionAlarmSource, command))
                    // Timeout is in milliseconds, taken from options.timeout.
                            .orTimeout(regionAlarmSource.options.timeout, TimeUnit.MILLISECONDS)
                            .exceptionally(error -> {
                                regionAlarmSource.executor.submit(() -> {
                                    regionAlarmSource.futures.remove(command.getId());
                                    regionAlarmSource.processDisconnect("{\"reason\": \"no ping\", \"reconnect\": true}", Boolean.TRUE);
                                });
                                return null;
                            });
                    // A failed send fails the future with IOException at once, rather than waiting
                    // for the timeout.
                    if (!regionAlarmSource.webSocket.send(Bytes.of(RegionAlarmSource.serializeCommand(command)))) {
                        future.completeExceptionally(new IOException());
                    }
                }
                return;
        }
    }
}
