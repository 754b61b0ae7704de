/*
 * Builds the alarm, channel and push-token repositories by hand from Koin's network objects and
 * the app's local stores, and checks them against a stub backend loaded from a state file. setUp
 * starts the backend and sets the backend.url system property to its address before appGraph
 * builds the Koin graph. It then hooks a handler onto OkHttp's logger to record request lines.
 * tearDown undoes these steps in turn. Tests change backend data through admin endpoints and read
 * the recorded requests to tell network fetches from cached answers.
 */
package app.alarm.repository

import api.AlarmApi
import api.ApiException
import api.ChannelApi
import api.TopicSubscriber
import app.channel.ChannelType
import app.di.WebSocketTokenApiDefinition
import app.di.ApiClientDefinition
import app.di.GsonConverterDefinition
import app.di.ChannelApiDefinition
import app.di.GsonFactory
import app.di.InterceptorFactory
import app.di.OkHttpClientFactory
import app.di.RetrofitFactory
import app.di.LoggingInterceptorFactory
import app.di.TopicSubscriberDefinition
import app.repository.AlarmRepository
import app.repository.ChannelRepository
import app.storage.AlarmProvider
import app.storage.ChannelsProvider
import app.storage.LastRequestStore
import app.storage.RegionsLoader
import app.storage.TokenStore
import com.google.gson.Gson
import com.google.gson.JsonParser
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import okhttp3.Interceptor
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Assert.fail
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.Koin
import testing.appGraph
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import stubs.backend.Backend
import java.nio.file.Paths
import java.util.logging.Handler
import java.util.logging.LogRecord
import java.util.logging.Logger
import app.repository.FirebaseSocketRepository

/** The app's repositories, built from its network factories and local stores as app/di does, against the stub backend. */
@RunWith(RobolectricTestRunner::class)
class RepositoriesTest {
    private lateinit var backend: Backend
    private lateinit var koin: Koin
    private val context = RuntimeEnvironment.getApplication()
    /**
     * Holds the part after /api/ of each GET the HTTP logger reports, in order. The statuses test
     * compares this list to prove which calls reached the network.
     */
    private val requests = mutableListOf<String>()
    private val httpLog = Logger.getLogger(OkHttpClient::class.java.name)
    /**
     * Keeps only records that begin with "--> GET" and ignores the rest of the log.
     */
    private val requestLines = object : Handler() {
        override fun publish(record: LogRecord) {
            if (record.message.startsWith("--> GET")) requests += record.message.substringAfter("/api/")
        }
        override fun flush() {}
        override fun close() {}
    }

    @Before
    fun setUp() {
        backend = Backend.fromFile(Paths.get("stubs/backend/state.json"))
        System.setProperty("backend.url", backend.start(0))
        koin = appGraph()
        httpLog.addHandler(requestLines)
    }

    @After
    fun tearDown() {
        koin.close()
        // The logger is process-wide, so this test's handler must come off. Otherwise handlers
        // from earlier tests would keep collecting request lines.
        httpLog.removeHandler(requestLines)
        backend.shutdown()
        System.clearProperty("backend.url")
    }

    private val gson get() = koin.get<Gson>()

    /**
     * Each call builds a new repository over stores read from the application context. What one
     * repository saves, a later one therefore sees.
     */
    private fun alarms(): AlarmRepository = AlarmRepositoryImpl(
        koin.get<AlarmApi>(), AlarmProvider(gson, context), LastRequestStore(context), RegionsLoader(context)
    )

    private fun channels(): ChannelRepository = ChannelRepositoryImpl(ChannelsProvider(gson, context), koin.get<ChannelApi>())

    private fun admin(method: String, path: String, json: String? = null): String {
        val request = Request.Builder().url(backend.url().replace("/api/", "/admin/$path"))
            .method(method, json?.toRequestBody()).build()
        return OkHttpClient().newCall(request).execute().use { it.body!!.string() }
    }

    @Test
    fun statusesAreFullThenSinceTheLastUpdateAndWithinAMinuteFromTheCache() = runBlocking {
        val repository = alarms()
        // No update time is stored yet, so the first call asks with lastUpdate=0 and gets the full
        // list.
        val full = repository.getRegionsStatuses(false)
        assertEquals(listOf(14, 22, 60), full.statuses!!.alarms.map { it.regionId })
        assertEquals(1709287200000L, repository.getLastUpdate())

        admin("POST", "alarms", """{"regionId": 31, "type": "AIR"}""")
        // Within a minute of the last request, the repository answers from its cache without a
        // request. Alarm 31 is therefore missing from the answer, and the request time is
        // unchanged.
        val throttled = repository.getRegionsStatuses(false)
        assertEquals(listOf(14, 22, 60), throttled.statuses!!.alarms.map { it.regionId })
        assertEquals(full.lastStatusRequestTime, throttled.lastStatusRequestTime)

        // A minute later.
        LastRequestStore(context).preferences.edit()
            .putLong("last_statuses_request_time", System.currentTimeMillis() - 60_000).commit()
        // Backdating the stored request time by 60000 ms lets this call reach the network. It asks
        // only for changes since the stored update time, and alarm 31 appears.
        val changed = repository.getRegionsStatuses(false)
        assertEquals(listOf(14, 22, 60, 31), changed.statuses!!.alarms.map { it.regionId })
        // Exactly two requests went out, the full one and the incremental one; the throttled call
        // made none.
        assertEquals(listOf("statuses?lastUpdate=0", "statuses?lastUpdate=1709287200000"), requests)
        assertTrue(repository.getLastUpdate() > 1709287200000L)
    }

    @Test
    fun historyComesNewestChangeFirst() = runBlocking {
        // The backend lists by start; an alarm that has just ended comes first in the app.
        admin("POST", "alarms/end", """{"regionId": 22}""")
        // Ending region 22's alarm makes it the latest change, so it comes ahead of 60 and 14 and
        // is no longer running.
        val history = alarms().getAlarmsHistory(false)!!
        assertEquals(listOf("22", "60", "14", "31", "22", "1001"), history.map { it.regionId })
        assertEquals(false, history[0].isContinue)
    }

    @Test
    fun regionHistoryTakesInItsCommunities() = runBlocking {
        val history = alarms().getAlarmsHistoryForRegion("22")!!
        assertEquals(listOf("22", "22", "1001"), history.map { it.regionId })
        // Region 22's history takes in community 1001, and only its first entry is still running.
        assertEquals(listOf(true, false, false), history.map { it.isContinue })
    }

    @Test
    fun channelMessagesComeNamedAndNewestFirst() = runBlocking {
        admin("POST", "channels/1223955273/messages", """{"text": "Відбій.", "date": "2024-03-01T09:00:00+0000"}""")
        val channel = channels().getChannelsMessages().single()
        assertEquals("Повітряні Сили ЗС Telegram", channel.defaultChannelName)
        assertEquals(listOf("Загроза застосування балістичного озброєння.", "Зліт МіГ-31К.", "Відбій."),
            channel.messages.map { it.text })
        // The repository also saves what it fetched: ChannelsProvider, used on its own, loads a
        // list equal to the one returned.
        assertEquals(listOf(channel), ChannelsProvider(gson, context).loadMessages())
    }

    @Test
    fun channelVisibilityToggleIsSavedAndReachesItsSubscribers() = runBlocking {
        val repository = channels()
        // The flow's first value is the current visibility, and after each change it gives the new
        // one.
        val visibility = repository.subscribeOnChannelsVisibilityUpdates()
        assertEquals(listOf(true), visibility.first().map { it!!.selected })

        // Each changeVisibility call flips the air forces channel and returns the new list. A
        // fresh repository reads the same saved value.
        assertEquals(listOf(false), repository.changeVisibility(ChannelType.AirForcesType.instance).map { it!!.selected })
        assertEquals(listOf(false), visibility.first().map { it!!.selected })
        assertEquals(listOf(false), channels().getChannelsVisibility().map { it!!.selected })

        assertEquals(listOf(true), repository.changeVisibility(ChannelType.AirForcesType.instance).map { it!!.selected })
    }

    @Test
    fun savedPushTokenIsRegisteredForTheWidgetsTopicAndTakenOff() = runBlocking {
        val repository: FirebaseSocketRepository = FirebaseSocketRepositoryImpl(koin.get<TopicSubscriber>(), TokenStore(gson, context))
        fun tokens() = JsonParser.parseString(admin("GET", "state")).asJsonObject
            .getAsJsonObject("topics").getAsJsonArray("UPDATE_DATA").map { it.asString }
        repository.saveFcmToken("fcm-1")
        // subscribeOnTopic takes no token, so the backend lists the one saved beforehand.
        repository.subscribeOnTopic("UPDATE_DATA")
        assertEquals(listOf("fcm-1"), tokens())
        repository.unsubscribeFromTopic("UPDATE_DATA")
        assertEquals(emptyList<String>(), tokens())
    }

    @Test
    fun serverFailureReachesTheCallerAsTheAppsErrorType() = runBlocking {
        try {
            // Here the repository itself throws ApiException, with no mapError call in the test.
            alarms().getAlarmsHistoryForRegion("777")
            fail()
        } catch (e: ApiException) {
            assertEquals(404, e.code)
            assertEquals("unknown region: 777", e.message)
        }
    }
}
