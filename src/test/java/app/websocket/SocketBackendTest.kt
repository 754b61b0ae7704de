/*
 * Builds the live-feed stack by hand and drives it the way the app does, against a stub backend
 * read from a state file and its Centrifugo socket on loopback. setUp first starts the stub and
 * sets backend.url, then builds the Koin graph for Gson and the token API, then creates the
 * client, both listeners, the stores and WebSocketRepositoryImpl. Each test calls connect, changes
 * the stub through admin posts, and polls for the result: until watches the stub or a store, and
 * availability watches the repository's status flow. tearDown releases the graph, the client and
 * the stub, and clears the property.
 */
package app.websocket

import api.WebSocketTokenApi
import app.alarm.repository.WebSocketRepositoryImpl
import app.di.WebSocketTokenApiDefinition
import app.di.ApiClientDefinition
import app.di.GsonConverterDefinition
import app.di.GsonFactory
import app.di.InterceptorFactory
import app.di.OkHttpClientFactory
import app.di.RetrofitFactory
import app.di.LoggingInterceptorFactory
import app.events.factory.EventFlows
import app.socket.Options
import app.socket.Client
import app.storage.AlarmProvider
import app.storage.ChannelsProvider
import app.storage.LastRequestStore
import app.storage.RegionsLoader
import app.storage.TokenStore
import com.google.gson.Gson
import connection.AvailabilityStatus
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withTimeout
import okhttp3.HttpUrl.Companion.toHttpUrl
import okhttp3.Interceptor
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody
import org.junit.After
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import testing.appGraph
import org.koin.core.Koin
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import stubs.backend.Backend
import stubs.backend.Centrifugo
import java.nio.file.Paths

/**
 * The live feed as the app joins it (the client, its listeners and WebSocketRepositoryImpl, built with the arguments
 * of the app's DI definitions) against the stub backend's socket on loopback.
 */
@RunWith(RobolectricTestRunner::class)
class SocketBackendTest {
    private val context = RuntimeEnvironment.getApplication()
    private lateinit var backend: Backend
    private lateinit var socket: Centrifugo
    private lateinit var client: Client
    private lateinit var tokens: TokenStore
    private lateinit var alarms: AlarmProvider
    private lateinit var channels: ChannelsProvider
    private lateinit var repository: WebSocketRepositoryImpl
    private lateinit var koin: Koin

    @Before
    fun setUp() {
        // The string that start returns is stored as backend.url before appGraph is called, and it
        // is cleared again in tearDown.
        backend = Backend.fromFile(Paths.get("stubs/backend/state.json"))
        socket = Centrifugo.serve(backend)
        System.setProperty("backend.url", backend.start(0))
        koin = appGraph()
        val gson = koin.get<Gson>()
        // AvailabilityFlowDefinition, WebsocketListenerDefinition, ClientFactory, SubscriptionListenerSingle, WebSocketRepositoryDefinition.
        val availability = EventFlows.create<AvailabilityStatus>(0, 6)
        val websocketListener = WebsocketListener(availability)
        // The client dials backend.socketUrl(), which is the socket that Centrifugo.serve opened
        // over the same backend.
        client = Client(backend.socketUrl(), Options(), websocketListener)
        tokens = TokenStore(gson, context)
        alarms = AlarmProvider(gson, context)
        channels = ChannelsProvider(gson, context)
        val subscriptionListener = SubscriptionListener(gson, RegionsLoader(context), alarms, channels, availability)
        // The repository gets the client, both listeners and the token store, and only the token
        // API comes from the Koin graph.
        repository = WebSocketRepositoryImpl(client, websocketListener, subscriptionListener, tokens,
            LastRequestStore(context), koin.get<WebSocketTokenApi>())
    }

    @After
    fun tearDown() {
        koin.close()
        client.shutdown()
        backend.shutdown()
        System.clearProperty("backend.url")
    }

    /** As MainPresenter.start: the token, the connection, then the channels. */
    private fun connect(vararg channels: String) {
        // connect runs the suspending connect to completion before it subscribes. It then waits
        // until each channel has exactly one subscriber on the stub, so a duplicate subscription
        // would make the wait time out.
        runBlocking { repository.connect() }
        channels.forEach { repository.subscribe(it) }
        channels.forEach { until { socket.subscribers(it) == 1 } }
    }

    private fun until(condition: () -> Boolean) {
        // until checks the condition before the deadline, so a condition that already holds
        // returns at once. Otherwise it polls every 20 ms and fails with "timed out" after 10 s.
        val deadline = System.currentTimeMillis() + 10_000
        while (!condition()) {
            assertTrue("timed out", System.currentTimeMillis() < deadline)
            Thread.sleep(20)
        }
    }

    private fun availability(status: AvailabilityStatus) = runBlocking {
        // first suspends until an emission equals status. If none arrives within 10 s, withTimeout
        // throws and the test fails.
        withTimeout(10_000) { repository.subscribeOnCentrifugeStatusUpdates().first { it == status } }
    }

    private fun admin(path: String, json: String) {
        // The admin URL replaces "/api/" in backend.url() with "/admin/" plus the path, so a URL
        // ending in /api/ with path "alarms" ends in /admin/alarms. The response is closed without
        // its status being checked.
        val request = Request.Builder().url(backend.url().replace("/api/", "/admin/$path")).post(json.toRequestBody()).build()
        OkHttpClient().newCall(request).execute().close()
    }

    @Test
    fun connectsWithTheBackendsTokenAndSubscribesMapApp() {
        connect("mapApp")
        availability(AvailabilityStatus.AVAILABLE)
        // The token the repository saved under "websocket_token" is parsed as WebSocketToken, and
        // the stub must recognise it as one of its own socket tokens.
        val token = tokens.gson.fromJson(tokens.preferences.getString("websocket_token", null), WebSocketToken::class.java)
        assertTrue(backend.isSocketToken(token.token))
    }

    @Test
    fun stubChangesReachTheProvidersThroughTheSubscriptions() {
        connect("mapApp", "tgUpdates")
        admin("alarms", """{"regionId": 31, "type": "AIR"}""")
        // The alarm reaches AlarmProvider only through the "mapApp" subscription's handler, so
        // this wait covers the whole socket-to-store path.
        until { alarms.loadRegionStatus()?.alarms?.any { it.regionId == 31 } == true }
        admin("channels/1223955273/messages", """{"text": "Відбій тривоги"}""")
        until { channels.loadMessages()?.any { it.messages.any { message -> message.text == "Відбій тривоги" } } == true }
        // Every stored channel entry must belong to the one channel the stub posted to.
        assertTrue(channels.loadMessages()!!.all { it.channelId == 1223955273 })
    }

    @Test
    fun channelSwitchedOffAndOnIsSubscribedAgain() {
        connect("tgUpdates")
        repository.unsubscribe("tgUpdates")
        // Each step waits for the stub's count, so the second subscribe is only sent after the
        // unsubscribe has taken effect.
        until { socket.subscribers("tgUpdates") == 0 }
        repository.subscribe("tgUpdates")
        until { socket.subscribers("tgUpdates") == 1 }
    }

    @Test
    fun availabilityFollowsTheStubGoingAwayAndComingBack() {
        connect("mapApp")
        availability(AvailabilityStatus.AVAILABLE)
        // The port is kept so that the stub restarts where the client's socket URL still points.
        val port = backend.url().toHttpUrl().port
        backend.shutdown()
        availability(AvailabilityStatus.UNAVAILABLE)
        backend.start(port)
        availability(AvailabilityStatus.AVAILABLE)
        // Coming back AVAILABLE is not enough here: "mapApp" must also be subscribed again on the
        // restarted stub.
        until { socket.subscribers("mapApp") == 1 }
    }
}
