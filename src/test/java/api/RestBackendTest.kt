/*
 * Exercises the app's REST interfaces, taken from the Koin graph that StubBackendRule provides,
 * against a running stub backend. Where a case needs different data, the test first changes the
 * backend through its admin endpoints using a plain OkHttp client. It then calls the app's API and
 * checks the mapped results. The failure tests check how mapError treats an HTTP error answer and
 * a dropped connection.
 */
package api

import app.alerts.HistoryAlarm
import app.alerts.RegionsStatusesResponse
import app.di.WebSocketTokenApiDefinition
import app.di.ApiClientDefinition
import app.di.GsonConverterDefinition
import app.di.GsonFactory
import app.di.InterceptorFactory
import app.di.OkHttpClientFactory
import app.di.RetrofitFactory
import app.di.LoggingInterceptorFactory
import app.di.TopicSubscriberDefinition
import app.util.mapError
import com.google.gson.JsonParser
import kotlinx.coroutines.runBlocking
import okhttp3.Interceptor
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Assert.fail
import org.junit.Rule
import org.junit.Test
import testing.StubBackendRule
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The app's REST interfaces, built by the app's network factories, against the stub backend on loopback. */
@RunWith(RobolectricTestRunner::class)
class RestBackendTest {
    @get:Rule
    val stub = StubBackendRule()
    private val backend get() = stub.backend
    private val koin get() = stub.koin



    /**
     * Builds the admin URL by replacing the /api/ segment of the backend's base URL with /admin/
     * plus the path. A null json sends no body, as GET needs. Returns the response body as text.
     */
    private fun admin(method: String, path: String, json: String? = null): String {
        val request = Request.Builder().url(backend.url().replace("/api/", "/admin/$path"))
            .method(method, json?.toRequestBody()).build()
        return OkHttpClient().newCall(request).execute().use { it.body!!.string() }
    }

    @Test
    fun statusesAreFullThenOnlyWhenChangedSinceLastUpdate() = runBlocking {
        val api = koin.get<AlarmApi>()
        val full = api.fetchStatuses(0)!!
        val statuses = RegionsStatusesResponse.RegionsStatusesMapper.map(full)
        assertEquals(listOf(14, 22, 60), statuses.alarms.map { it.regionId })
        val district = statuses.alarms[2]
        assertEquals(listOf(60, 14), listOf(district.districtId, district.parentRegionId))
        assertEquals(1709287500000L, district.lastUpdate.time)

        // Passing the previous lastUpdate asks only for what changed since then. With no change,
        // alerts comes back null.
        val unchanged = api.fetchStatuses(full.lastUpdate!!)!!
        assertNull(unchanged.alerts)

        // Adding an alarm for region 31 moves the backend's lastUpdate forward. The next
        // incremental answer then carries the whole list, with 31 appended.
        admin("POST", "alarms", """{"regionId": 31, "type": "AIR"}""")
        val changed = api.fetchStatuses(full.lastUpdate!!)!!
        assertTrue(changed.lastUpdate!! > full.lastUpdate!!)
        assertEquals(listOf(14, 22, 60, 31), changed.alerts.map { it.regionId })
    }

    @Test
    fun historyListsRunningAndEndedAlarmsNewestFirst() = runBlocking {
        val history = koin.get<AlarmApi>().fetchHistory()!!.map { HistoryAlarm.Mapper.toDomain(it) }
        assertEquals(listOf("60", "14", "22", "31", "22", "1001"), history.map { it.regionId })
        // The newest entry is still running, so it has no end date.
        assertEquals(listOf(true, null), listOf(history[0].isContinue, history[0].endDate))
        assertEquals(false, history[3].isContinue)
    }

    @Test
    fun regionHistoryTakesInItsDistrictsAndCommunities() = runBlocking {
        val history = koin.get<AlarmApi>().fetchRegionHistory("22")!!
        assertEquals(listOf("22", "22", "1001"), history.map { it.regionId })
    }

    @Test
    fun socketTokenIsOneTheBackendHandedOut() = runBlocking {
        val token = koin.get<WebSocketTokenApi>().fetch().token
        assertTrue(backend.isSocketToken(token))
    }

    @Test
    fun pushTokenIsRegisteredForTheTopicAndTakenOff() = runBlocking {
        val topic = koin.get<TopicSubscriber>()
        // Reads the tokens the backend holds for the UPDATE_DATA topic from its admin state.
        fun tokens() = JsonParser.parseString(admin("GET", "state")).asJsonObject
            .getAsJsonObject("topics").getAsJsonArray("UPDATE_DATA").map { it.asString }
        topic.subscribe("fcm-1")
        assertEquals(listOf("fcm-1"), tokens())
        topic.unsubscribe("fcm-1")
        assertEquals(emptyList<String>(), tokens())
    }

    @Test
    fun serverFailureReachesTheCallerAsTheAppsErrorType() = runBlocking {
        try {
            // The stub does not know region 777 and answers 404. mapError turns that into
            // ApiException, carrying the server's code and message.
            koin.get<AlarmApi>().fetchRegionHistory("777")
            fail()
        } catch (e: Throwable) {
            val error = mapError(e)
            assertTrue(error is ApiException)
            assertEquals(404, (error as ApiException).code)
            assertEquals("unknown region: 777", error.message)
        }
    }

    @Test
    fun networkFailureStaysWhatItWas() = runBlocking {
        val api = koin.get<AlarmApi>()
        // With the backend shut down, the call fails with an IOException. mapError hands that
        // exception back as the same object, not wrapped.
        backend.shutdown()
        try {
            api.fetchHistory()
            fail()
        } catch (e: java.io.IOException) {
            assertSame(e, mapError(e))
            assertFalse(mapError(e) is ApiException)
        }
    }
}
