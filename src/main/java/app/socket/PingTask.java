/*
 * Ping and connect work for the client, selected by mode. Mode 0 connects when the client is idle.
 * Mode 1, which ConnectSuccessCallback runs on the scheduler, only moves the work onto the
 * client's executor as mode 2. Mode 2 sends a PING command and ties its future to a timeout that
 * drops the connection with reconnect requested.
 */
package app.socket;

import okio.ByteString;

import future.CompletableFuture;

import app.proto.Command;
import app.proto.EmptyRequest;

import java.io.IOException;
import java.util.concurrent.TimeUnit;

public final class PingTask implements Runnable {
    public final int mode;
    public final Client client;

    public PingTask(Client client, int mode) {
        this.mode = mode;
        this.client = client;
    }

    @Override // java.lang.Runnable
    public final void run() {
        int mode = this.mode;
        Client client = this.client;
        switch (mode) {
            case 0:
                // Connect unless already connected or a connection attempt is running
                if (client.state != Client.CONNECTED && !client.connecting) {
                    client.connect();
                }
                return;
            case 1:
                client.getClass();
                client.executor.submit(new PingTask(client, 2));
                return;
            default:
                // Send a ping command while connected
                if (client.state == Client.CONNECTED) {
                    EmptyRequest pingRequest = EmptyRequest.newBuilder().build();
                    Command.Builder builder = Command.newBuilder();
                    // Pre-increment gives each ping a fresh id: if commandId is 41, this ping uses
                    // 42 and commandId stays 42.
                    int nextId = ++client.commandId;
                    builder.setId(nextId);
                    builder.setMethod(Command.MethodType.PING);
                    builder.setParams(pingRequest.toByteString());
                    Command command = builder.build();
                    CompletableFuture future = new CompletableFuture<>();
                    // The future is registered before the send so that a reply arriving quickly
                    // finds it by id.
                    client.futures.put(command.getId(), future);
                    // A reply drops the future; a ping that fails or times out drops the connection, which reconnects.
                    future.thenAccept(new RequestCallback(client, command))
                            .orTimeout(client.options.timeout, TimeUnit.MILLISECONDS)
                            .exceptionally(error -> {
                                // Cleanup and disconnect run on the client's executor, not on the
                                // thread that failed or timed out the future.
                                client.executor.submit(() -> {
                                    client.futures.remove(command.getId());
                                    client.processDisconnect("{\"reason\": \"no ping\", \"reconnect\": true}", Boolean.TRUE);
                                });
                                return null;
                            });
                    // If the send fails, the future completes with an exception that reaches the
                    // exceptionally handler above, so the client disconnects with reconnect
                    // requested straight away instead of waiting for the timeout.
                    if (!client.webSocket.send(ByteString.of(Client.serializeCommand(command)))) {
                        future.completeExceptionally(new IOException());
                    }
                }
                return;
        }
    }
}
