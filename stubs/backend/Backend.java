/*
 * Stub backend: a small stand-in for the app's REST server, which cannot be had here, on this machine's loopback.
 * It keeps its state in memory (State), starts from a JSON file it is given, takes changes over HTTP and computes
 * every answer from the state. The app reaches it with -Dbackend.url=<its URL>. Run: see the README's "Stubs".
 *
 *   GET  /api/statuses?lastUpdate=L   every status, or only lastUpdate when nothing has changed since L (L > 0)
 *   GET  /api/history                 running and ended alarms, newest first
 *   GET  /api/history/{regionId}      the same for one region and its districts and communities (404 if unknown)
 *   GET  /api/channels                the channels and their messages, newest first
 *   GET  /api/token                   a new socket token: {"token": "..."}
 *   POST /api/subscribe?token=T       registers a push token for the topic UPDATE_DATA
 *   POST /api/unsubscribe?token=T     takes it off
 * Changes:
 *   POST /admin/alarms                {"regionId": 14, "type": "AIR"[, "start": "..."]} starts an alarm
 *   POST /admin/alarms/end            {"regionId": 14[, "type": "AIR"]} ends the region's running alarms
 *   PUT  /admin/notifications         the map notifications object
 *   PUT  /admin/migAlerts             the list of MiG alerts
 *   POST /admin/channels/{id}/messages {"text": "..."[, "date": "..."]} adds a message
 *   GET  /admin/state                 the whole state, in the state file's format
 * The socket side (path /connection/websocket) is plugged in through the socket and publisher fields: see Centrifugo.
 * Shut down, it can start again and serves the same state, as a server that went away and came back.
 */
package stubs.backend;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.google.gson.JsonParseException;
import com.google.gson.reflect.TypeToken;

import java.io.IOException;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.List;
import java.util.Map;
import java.util.NoSuchElementException;
import java.util.concurrent.CountDownLatch;
import java.util.function.BiConsumer;
import java.util.function.Function;

import okhttp3.HttpUrl;
import okhttp3.mockwebserver.Dispatcher;
import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.RecordedRequest;

public final class Backend {
    private final State state;
    private MockWebServer server;
    private final Gson gson = new Gson();
    /** Answers the socket path /connection/websocket; until the socket side sets it, that path is not found. */
    public volatile Function<RecordedRequest, MockResponse> socket;
    /** Told of each change: the channel ("mapApp" or "tgUpdates") and the JSON that the socket publishes on it. */
    public volatile BiConsumer<String, String> publisher;

    public Backend(String stateJson) {
        state = State.read(stateJson);
    }

    public static Backend fromFile(Path stateFile) throws IOException {
        return new Backend(Files.readString(stateFile, StandardCharsets.UTF_8));
    }

    /**
     * Starts on the loopback address (port 0: any free one) and returns the REST base URL. The port is taken as a
     * given one, so that a start after a shutdown can bind it again while its old connections linger.
     */
    public String start(int port) throws IOException {
        if (port == 0) {
            try (ServerSocket free = new ServerSocket(0, 1, InetAddress.getLoopbackAddress())) {
                port = free.getLocalPort();
            }
        }
        server = new MockWebServer();
        server.setDispatcher(new Dispatcher() {
            @Override
            public MockResponse dispatch(RecordedRequest request) {
                return answer(request);
            }
        });
        server.start(InetAddress.getLoopbackAddress(), port);
        return url();
    }

    public String url() {
        return server.url("/api/").toString();
    }

    /** The socket's URL, as the app's -Dsocket.url takes it. */
    public String socketUrl() {
        return server.url("/connection/websocket?format=protobuf").toString().replaceFirst("^http", "ws");
    }

    public void shutdown() throws IOException {
        server.shutdown();
    }

    /** Whether the token is one that /api/token handed out. */
    public boolean isSocketToken(String token) {
        synchronized (state) {
            return state.socketTokens.contains(token);
        }
    }

    private MockResponse answer(RecordedRequest request) {
        HttpUrl url = request.getRequestUrl();
        String path = url.encodedPath();
        Function<RecordedRequest, MockResponse> socket = this.socket;
        if (path.equals("/connection/websocket") && socket != null) return socket.apply(request);
        String[] parts = path.split("/");
        String route = request.getMethod() + " " + path.replaceAll("/\\d+(/|$)", "/{id}$1");
        try {
            synchronized (state) {
                switch (route) {
                    case "GET /api/statuses":
                        String since = url.queryParameter("lastUpdate");
                        return json(state.statuses(since == null ? 0 : Long.parseLong(since)));
                    case "GET /api/history":
                        return json(state.history());
                    case "GET /api/history/{id}":
                        return json(state.history(Integer.parseInt(parts[3])));
                    case "GET /api/channels":
                        return json(state.channels);
                    case "GET /api/token":
                        return json(Map.of("token", state.newSocketToken()));
                    case "POST /api/subscribe":
                        state.subscribe(token(url));
                        return json(Map.of());
                    case "POST /api/unsubscribe":
                        state.unsubscribe(token(url));
                        return json(Map.of());
                    case "GET /admin/state":
                        return json(state);
                    case "POST /admin/alarms":
                        state.start(body(request, State.Alarm.class));
                        return published();
                    case "POST /admin/alarms/end":
                        State.Alarm alarm = body(request, State.Alarm.class);
                        state.end(alarm.regionId, alarm.type);
                        return published();
                    case "PUT /admin/notifications":
                        state.setNotifications(body(request, JsonObject.class));
                        return published();
                    case "PUT /admin/migAlerts":
                        state.setMigAlerts(gson.fromJson(request.getBody().readUtf8(), new TypeToken<List<JsonObject>>() { }.getType()));
                        return published();
                    case "POST /admin/channels/{id}/messages":
                        state.addMessage(Integer.parseInt(parts[3]), body(request, State.Message.class));
                        publish("tgUpdates", gson.toJson(state.channels));
                        return json(state.channels);
                    default:
                        return text(404, "not found: " + request.getMethod() + " " + path);
                }
            }
        } catch (NoSuchElementException e) {
            return text(404, e.getMessage());
        } catch (IllegalArgumentException | JsonParseException e) {
            return text(400, e.getMessage());
        }
    }

    private static String token(HttpUrl url) {
        String token = url.queryParameter("token");
        if (token == null || token.isEmpty()) throw new IllegalArgumentException("no token");
        return token;
    }

    private <T> T body(RecordedRequest request, Class<T> type) {
        T value = gson.fromJson(request.getBody().readUtf8(), type);
        if (value == null) throw new IllegalArgumentException("no body");
        return value;
    }

    /** After a change of alarms, notifications or MiG alerts: publishes and answers every status. */
    private MockResponse published() {
        String statuses = gson.toJson(state.statuses(0));
        publish("mapApp", statuses);
        return new MockResponse().setHeader("Content-Type", "application/json").setBody(statuses);
    }

    private void publish(String channel, String json) {
        BiConsumer<String, String> publisher = this.publisher;
        if (publisher != null) publisher.accept(channel, json);
    }

    private MockResponse json(Object value) {
        return new MockResponse().setHeader("Content-Type", "application/json").setBody(gson.toJson(value));
    }

    private static MockResponse text(int code, String message) {
        return new MockResponse().setResponseCode(code).setHeader("Content-Type", "text/plain").setBody(message);
    }

    /** Usage: Backend [port [state file]]; defaults 8080 and stubs/backend/state.json. Prints its URLs and runs. */
    public static void main(String[] args) throws Exception {
        Backend backend = fromFile(Path.of(args.length > 1 ? args[1] : "stubs/backend/state.json"));
        Centrifugo.serve(backend);
        System.out.println("Stub backend: " + backend.start(args.length > 0 ? Integer.parseInt(args[0]) : 8080));
        System.out.println("Stub socket: " + backend.socketUrl());
        new CountDownLatch(1).await();
    }
}
