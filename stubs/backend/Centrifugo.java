/*
 * Stub backend, socket side: a small stand-in for the Centrifugo server of the app's live feed, which cannot be had
 * here. It answers /connection/websocket on the stub's loopback port with Centrifugo's old protobuf protocol (the
 * one of app/proto, encoded here field by field): connect with a token that the REST side handed out (/api/token),
 * subscribe, unsubscribe and ping; and whenever the stub's state changes, a publication computed from that state
 * ("mapApp": every status, as /api/statuses answers; "tgUpdates": the channels) to the clients subscribed there.
 * Plug it into a Backend with Centrifugo.serve(backend).
 */
package stubs.backend;

import com.google.protobuf.CodedInputStream;

import java.io.IOException;
import java.io.UncheckedIOException;
import java.nio.charset.StandardCharsets;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.atomic.AtomicInteger;

import okhttp3.Response;
import okhttp3.WebSocket;
import okhttp3.WebSocketListener;
import okhttp3.mockwebserver.MockResponse;
import okio.ByteString;

public final class Centrifugo extends WebSocketListener {
    /** Command methods, as app/proto's Command.MethodType numbers them. */
    private static final long CONNECT = 0, SUBSCRIBE = 1, UNSUBSCRIBE = 2, PING = 7;
    private static final Set<String> CHANNELS = Set.of("mapApp", "tgUpdates");

    private final Backend backend;
    /** Each open connection's client: its id once connected, and its channels. */
    private final Map<WebSocket, Client> clients = new ConcurrentHashMap<>();
    private final AtomicInteger lastClient = new AtomicInteger();

    private static final class Client {
        volatile String id;
        final Set<String> channels = ConcurrentHashMap.newKeySet();
    }

    private Centrifugo(Backend backend) {
        this.backend = backend;
    }

    /** Makes the backend answer the socket path and publish its changes here. */
    public static Centrifugo serve(Backend backend) {
        Centrifugo socket = new Centrifugo(backend);
        backend.socket = request -> new MockResponse().withWebSocketUpgrade(socket);
        backend.publisher = socket::publish;
        return socket;
    }

    /** How many connected clients are subscribed to the channel. */
    public int subscribers(String channel) {
        return (int) clients.values().stream().filter(client -> client.id != null && client.channels.contains(channel)).count();
    }

    /** How many clients are connected. */
    public int connections() {
        return (int) clients.values().stream().filter(client -> client.id != null).count();
    }

    /** Sends the data to every connected client subscribed to the channel, as a publication. */
    void publish(String channel, String json) {
        byte[] publication = new Wire().bytes(4, json.getBytes(StandardCharsets.UTF_8)).build();
        byte[] push = new Wire().string(2, channel).bytes(3, publication).build();
        clients.forEach((socket, client) -> {
            if (client.id != null && client.channels.contains(channel)) send(socket, new Wire().bytes(3, push));
        });
    }

    @Override
    public void onOpen(WebSocket socket, Response response) {
        clients.put(socket, new Client());
    }

    /** A frame holds one or more length-delimited commands. */
    @Override
    public void onMessage(WebSocket socket, ByteString frame) {
        Client client = clients.get(socket);
        try {
            CodedInputStream in = CodedInputStream.newInstance(frame.toByteArray());
            while (client != null && !in.isAtEnd()) command(socket, client, Wire.fields(in.readByteArray()));
        } catch (IOException | UncheckedIOException e) {
            close(socket, 3501, "bad request");
        }
    }

    @Override
    public void onClosing(WebSocket socket, int code, String reason) {
        socket.close(1000, null);
        clients.remove(socket);
    }

    @Override
    public void onFailure(WebSocket socket, Throwable failure, Response response) {
        clients.remove(socket);
    }

    /** A command {id 1, method 2, params 3}; the reply {id 1, error 2 {code 1, message 2}, result 3} takes its id. */
    private void command(WebSocket socket, Client client, Map<Integer, Object> command) throws IOException {
        long id = (Long) command.getOrDefault(1, 0L);
        long method = (Long) command.getOrDefault(2, CONNECT);
        Map<Integer, Object> params = Wire.fields((byte[]) command.getOrDefault(3, new byte[0]));
        String first = new String((byte[]) params.getOrDefault(1, new byte[0]), StandardCharsets.UTF_8);
        Wire reply = new Wire().varint(1, id);
        if (method == CONNECT) {
            // ConnectRequest {token 1}; ConnectResult {client 1, version 2}.
            if (!backend.isSocketToken(first)) {
                close(socket, 3500, "invalid token");
                return;
            }
            client.id = "client-" + lastClient.incrementAndGet();
            reply.bytes(3, new Wire().string(1, client.id).string(2, "stub").build());
        } else if (client.id == null) {
            close(socket, 3501, "bad request");
            return;
        } else if (method == SUBSCRIBE) {
            // SubscribeRequest {channel 1}; an empty SubscribeResult: the stub keeps no history to recover from.
            if (!CHANNELS.contains(first)) {
                reply.bytes(2, new Wire().varint(1, 102).string(2, "unknown channel").build());
            } else if (!client.channels.add(first)) {
                reply.bytes(2, new Wire().varint(1, 105).string(2, "already subscribed").build());
            }
        } else if (method == UNSUBSCRIBE) {
            client.channels.remove(first);
        } else if (method != PING) {
            reply.bytes(2, new Wire().varint(1, 104).string(2, "method not found").build());
        }
        send(socket, reply);
    }

    private static void send(WebSocket socket, Wire reply) {
        socket.send(ByteString.of(reply.delimited()));
    }

    /** Closes with Centrifugo's disconnect reason; the client does not reconnect. */
    private void close(WebSocket socket, int code, String reason) {
        clients.remove(socket);
        socket.close(code, "{\"reason\": \"" + reason + "\", \"reconnect\": false}");
    }
}
