/*
 * Runs the live feed client against a MockWebServer peer, the Peer class below, and checks the
 * listener callbacks. It covers connect, subscribe, data, pings, a close from the server side,
 * reconnect with recovery, and a disconnect from the client side. The peer thread and the test
 * share this class's fields: events gathers each callback as a string, and subscribes records
 * every subscribe command. The two counters track connections and pings, and peerSocket lets a
 * test close the live connection. Callbacks that follow one step are read as a set, so their order
 * within that group is not checked.
 */
package app.socket;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;


import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicInteger;

import okhttp3.Response;
import okhttp3.WebSocket;
import okhttp3.WebSocketListener;
import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okio.ByteString;

import org.junit.After;
import org.junit.Test;
import stubs.backend.Wire;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import socket.PublishEvent;
import socket.SubscriptionEventListener;
import socketevent.ConnectEvent;
import socketevent.DisconnectEvent;
import socketevent.SubscribeErrorEvent;

/**
 * The live feed's client against a small Centrifugo peer: connect with the token, subscribe, publications,
 * pings, reconnect with recovery, and disconnect, as app/socket's tasks and callbacks run them.
 */
@RunWith(RobolectricTestRunner.class)
public class LiveFeedTest {
    /**
     * The payload of the single publication the peer sends after each accepted subscribe, at
     * offset 4.
     */
    private static final String UPDATE = "{\"lastUpdate\":4}";

    private final MockWebServer server = new MockWebServer();
    /** What the client's listeners were told, in order. */
    private final BlockingQueue<String> events = new LinkedBlockingQueue<>();
    /** The subscribe commands the peer got: channel, recover, epoch, offset. */
    private final List<String> subscribes = new CopyOnWriteArrayList<>();
    /**
     * Counts WebSocket opens, so the n-th connection names its client "client-n".
     */
    private final AtomicInteger connections = new AtomicInteger();
    /**
     * Counts ping commands the peer received, whether answered or not.
     */
    private final AtomicInteger pings = new AtomicInteger();
    /**
     * Set by the test before start and read on the peer's thread. False leaves every ping
     * unanswered.
     */
    private volatile boolean answerPings = true;
    /**
     * The peer side of the newest connection, which lets a test close it from the server end.
     */
    private volatile WebSocket peerSocket;
    private Client client;

    @After
    public void stop() throws IOException {
        // The client is null when a test failed before start built it.
        if (client != null) {
            client.shutdown();
        }
        server.shutdown();
    }

    @Test
    public void connectsSubscribesPingsAndRecoversAfterReconnect() throws Exception {
        start();
        // The first connection is client-1 because connections starts at zero.
        assertEquals("connect client-1", next());
        // Each connect yields three events: mapApp subscribed, its data, and tgUpdates refused
        // with code 103.
        assertEquals(new HashSet<>(Arrays.asList("subscribed mapApp", "data mapApp " + UPDATE, "error 103 permission denied")), next(3));

        // Ping replies go to the ping's own future, not to the connect reply's handling.
        long deadline = System.currentTimeMillis() + 5000;
        // Waits up to five seconds for three pings, which at a 100 ms interval arrive much sooner.
        while (pings.get() < 3 && System.currentTimeMillis() < deadline) {
            Thread.sleep(20);
        }
        assertTrue(pings.get() >= 3);
        // No event may follow the pings: answered pings cause neither a disconnect nor a stray
        // callback.
        assertNull(events.poll(200, TimeUnit.MILLISECONDS));

        // A close from the peer with code 1000 must make the client drop mapApp and report the
        // disconnect with reconnect set to true.
        peerSocket.close(1000, null);
        assertEquals(new HashSet<>(Arrays.asList("unsubscribed mapApp", "disconnect connection closed true")), next(2));
        // The second queued upgrade serves the reconnect, and the peer names it client-2.
        assertEquals("connect client-2", next());
        assertEquals(new HashSet<>(Arrays.asList("subscribed mapApp", "data mapApp " + UPDATE, "error 103 permission denied")), next(3));
        // On resubscribe the client must send recover 1 with epoch e1 from the first subscribe
        // reply. It must also send offset 4, taken from the publication and not the reply's 3.
        assertTrue(subscribes.toString(), subscribes.contains("mapApp recover=1 epoch=e1 offset=4"));

        // DisconnectTask runs on the client's own executor. Its disconnect reports reconnect
        // false, so no third connection follows.
        client.executor.submit(new DisconnectTask(client, 0));
        assertEquals(new HashSet<>(Arrays.asList("unsubscribed mapApp", "disconnect clean disconnect false")), next(2));
        assertNull(events.poll(500, TimeUnit.MILLISECONDS));
        // Only two upgrades were ever requested, which shows the clean disconnect did not
        // reconnect.
        assertEquals(2, server.getRequestCount());
    }

    @Test
    public void pingWithoutReplyClosesAndReconnects() throws Exception {
        // Pings still go out but get no reply, so the client itself must end the connection.
        answerPings = false;
        start();
        assertEquals("connect client-1", next());
        assertEquals(new HashSet<>(Arrays.asList("subscribed mapApp", "data mapApp " + UPDATE, "error 103 permission denied")), next(3));
        // The client closes with the reason "no ping" and reconnect true, then reconnects as
        // client-2.
        assertEquals(new HashSet<>(Arrays.asList("unsubscribed mapApp", "disconnect no ping true")), next(2));
        assertEquals("connect client-2", next());
    }

    /** Connects with the token and subscribes "mapApp" and "tgUpdates", as WebSocketRepositoryImpl does. */
    private void start() {
        // One Peer serves both connections, so the shared counters carry across the reconnect.
        Peer peer = new Peer();
        // Exactly two upgrades are queued: one for the first connection and one for the reconnect.
        server.enqueue(new MockResponse().withWebSocketUpgrade(peer));
        server.enqueue(new MockResponse().withWebSocketUpgrade(peer));
        Options settings = new Options();
        // A 100 ms ping interval with a 500 ms timeout keeps both tests within a few seconds.
        settings.pingInterval = 100;
        settings.timeout = 500;
        // The server's http URL becomes ws for the WebSocket client.
        client = new Client(server.url("/connection/websocket").toString().replaceFirst("^http", "ws"), settings,
                new EventListener() {
                    @Override
                    public void onConnect(ConnectEvent event) {
                        events.add("connect " + event.client);
                    }

                    @Override
                    public void onDisconnect(DisconnectEvent event) {
                        events.add("disconnect " + event.reason + " " + event.reconnect);
                    }
                });
        SubscriptionEventListener listener = new SubscriptionEventListener() {
            @Override
            public void onData(Subscription subscription, PublishEvent message) {
                // message.data holds bytes, which are read back as text to compare with UPDATE.
                events.add("data " + subscription.channelName + " " + new String(message.data));
            }

            @Override
            public void onError(SubscribeErrorEvent event) {
                events.add("error " + event.code + " " + event.message);
            }

            @Override
            public void onSubscribed(Subscription subscription) {
                events.add("subscribed " + subscription.channelName);
            }

            @Override
            public void onUnsubscribed(Subscription subscription) {
                events.add("unsubscribed " + subscription.channelName);
            }
        };
        // The token has to be set before connecting, since the peer answers a connect only when
        // params field 1 is "secret".
        client.setToken("secret");
        // PingTask is submitted to the client's executor before the subscribes.
        client.executor.submit(new PingTask(client, 0));
        client.newSubscription("mapApp", listener).subscribe();
        // tgUpdates is subscribed as well, so each connect also yields one refusal.
        client.newSubscription("tgUpdates", listener).subscribe();
    }

    private String next() throws InterruptedException {
        // Polls for up to five seconds and fails the test when nothing arrives.
        String event = events.poll(5, TimeUnit.SECONDS);
        assertTrue("no event in time", event != null);
        return event;
    }

    /**
     * Reads count events one by one and returns them as a set. Two equal strings would collapse
     * into one, so each group is built from distinct strings.
     */
    private HashSet<String> next(int count) throws InterruptedException {
        List<String> got = new ArrayList<>();
        for (int i = 0; i < count; i++) {
            got.add(next());
        }
        return new HashSet<>(got);
    }

    /**
     * A Centrifugo peer: accepts the token "secret", subscribes "mapApp" (recoverable, then publishes an update
     * at offset 4), refuses "tgUpdates", and answers pings while answerPings is set.
     */
    private final class Peer extends WebSocketListener {
        /**
         * The name of the current connection's client, set again on each open.
         */
        private String client;

        @Override
        public void onOpen(WebSocket socket, Response response) {
            peerSocket = socket;
            client = "client-" + connections.incrementAndGet();
        }

        @Override
        public void onMessage(WebSocket socket, ByteString frame) {
            // Each binary frame carries one length-delimited command. unframe strips the length,
            // and Wire.fields reads the command's fields.
            Map<Integer, Object> command = Wire.fields(unframe(frame.toByteArray()));
            long id = (Long) command.get(1);
            // CONNECT is method 0, which protobuf leaves out, so a missing field 2 counts as 0.
            long method = command.containsKey(2) ? (Long) command.get(2) : 0;
            // Missing params read as an empty map.
            Map<Integer, Object> params = Wire.fields(command.containsKey(3) ? (byte[]) command.get(3) : new byte[0]);
            // A connect without the token "secret" gets no reply at all.
            if (method == 0 && "secret".equals(Wire.text(params.get(1)))) {
                reply(socket, new Wire().varint(1, id).message(3, new Wire().string(1, client)));
            } else if (method == 1) {
                String channel = Wire.text(params.get(1));
                // Records recover, epoch and offset as they arrived; a field that is missing shows
                // as null.
                subscribes.add(channel + " recover=" + params.get(3) + " epoch=" + (params.containsKey(6) ? Wire.text(params.get(6)) : null)
                        + " offset=" + params.get(7));
                if (!channel.equals("mapApp")) {
                    reply(socket, new Wire().varint(1, id).message(2, new Wire().varint(1, 103).string(2, "permission denied")));
                    return;
                }
                // The subscribe reply marks the channel recoverable, with epoch e1 and offset 3.
                // The publication that follows moves the offset to 4.
                reply(socket, new Wire().varint(1, id).message(3, new Wire().varint(3, 1).string(6, "e1").varint(9, 3)));
                Wire publication = new Wire().string(4, UPDATE).varint(6, 4);
                // A push of type 0 carries the publication for the channel and has no command id.
                reply(socket, new Wire().message(3, new Wire().varint(1, 0).string(2, channel).message(3, publication)));
            } else if (method == 7) {
                pings.incrementAndGet();
                if (answerPings) {
                    // The ping reply holds only the ping's id, with no result.
                    reply(socket, new Wire().varint(1, id));
                }
            }
        }

        @Override
        public void onClosing(WebSocket socket, int code, String reason) {
            // Echoes the close code so the close handshake completes on both sides.
            socket.close(code, null);
        }

        private void reply(WebSocket socket, Wire reply) {
            socket.send(ByteString.of(reply.delimited()));
        }

        private byte[] unframe(byte[] frame) {
            try {
                // readByteArray reads a varint length and then that many bytes, which undoes the
                // length prefix the client wrote.
                return com.google.protobuf.CodedInputStream.newInstance(frame).readByteArray();
            } catch (IOException e) {
                throw new java.io.UncheckedIOException(e);
            }
        }
    }
}
