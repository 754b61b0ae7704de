/*
 * Checks the map screen's view model, taken from StubBackendRule's Koin graph. Its asynchronous
 * work is driven by running Robolectric's main looper until its LiveData hold the awaited values.
 * Each view model is put into a ViewModelStore, so that tearDown's clear ends it. The tests cover
 * status loading, region selection with its one-minute refresh, and how each launch type sets the
 * notification's flag and date.
 */
package app.alarm.viewmodel

import android.os.Looper
import androidx.lifecycle.ViewModelStore
import app.alarm.AlarmType
import com.stfalcon.ukrainealarm.domain.models.notifications.MigType
import notification.model.LaunchType
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import testing.StubBackendRule
import testing.runMainLooperUntil
import java.text.SimpleDateFormat
import java.time.Duration
import java.util.Locale

/** The map screen's view model from the app's Koin graph, against the stub backend. */
@RunWith(RobolectricTestRunner::class)
class AlarmStatusViewModelTest {
    @get:Rule
    val stub = StubBackendRule()
    private val backend get() = stub.backend
    private val koin get() = stub.koin
    private val store = ViewModelStore()


    @After
    fun tearDown() {
        store.clear()
    }

    /**
     * Registering under the key "map" lets store.clear() call the view model's onCleared.
     */
    private fun viewModel() = koin.get<AlarmStatusViewModel>().also { store.put("map", it) }

    /**
     * Sends a change to the stub's admin endpoint and closes the response, since its body is not
     * needed.
     */
    private fun admin(method: String, path: String, json: String) {
        val request = Request.Builder().url(backend.url().replace("/api/", "/admin/$path")).method(method, json.toRequestBody()).build()
        OkHttpClient().newCall(request).execute().close()
    }

    @Test
    fun loadsTheStatusesAndTheirAlarmTypes() {
        val viewModel = viewModel()
        runMainLooperUntil { viewModel.statuses.value != null && viewModel.alertTypes.value != null }
        assertEquals(listOf(14, 22, 60), viewModel.statuses.value!!.alarms.map { it.regionId })
        assertEquals(listOf(AlarmType.AIR, AlarmType.ARTILLERY, AlarmType.NONE), viewModel.alertTypes.value)
    }

    @Test
    fun aSelectedRegionGetsItsHistoryAndOneMinuteRefresh() {
        val viewModel = viewModel()
        var refreshes = 0
        viewModel.refreshEvent.observeForever { refreshes++ }
        viewModel.selectRegion("22")
        // Selecting region 22 loads its history, which includes community 1001.
        runMainLooperUntil { viewModel.regionAlarms.value != null }
        assertEquals(listOf("22", "22", "1001"), viewModel.regionAlarms.value!!.map { it.regionId })

        viewModel.selectRegion("14")
        runMainLooperUntil { viewModel.regionAlarms.value!!.any { it.regionId == "14" } }
        // Advancing the main looper's clock by 60 seconds fires the refresh. A count of 1 shows
        // that selecting 14 after 22 left only one refresh pending.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(60))
        assertEquals(1, refreshes)
    }

    @Test
    fun eachLaunchTypeGetsItsFlagAndDate() {
        // Every rocket and update time gets a different minute, so the minute shown tells which
        // field a launch type reads.
        admin("PUT", "notifications", """{"hasMig": true, "hasBoats": true, "hasStrategicAviation": true, "hasBallistics": true,
            "migRockets": true, "boatsRockets": false, "strategicAviationRockets": true,
            "lastMigRocketsUpdateTime": "2024-03-01T09:01:00+0000", "lastBoatsUpdateTime": "2024-03-01T09:02:00+0000",
            "lastBoatsRocketsUpdateTime": "2024-03-01T09:03:00+0000", "lastStrategicAviationUpdateTime": "2024-03-01T09:04:00+0000",
            "lastStrategicAviationRocketsUpdateTime": "2024-03-01T09:05:00+0000", "lastBallisticsUpdateTime": "2024-03-01T09:06:00+0000"}""")
        val viewModel = viewModel()
        // Until a notification is shown, the type is Unknown.
        assertEquals(LaunchType.Unknown.INSTANCE, viewModel.notificationType)
        runMainLooperUntil { viewModel.statuses.value != null }
        // Formats in UTC to match the +0000 times sent above.
        val format = SimpleDateFormat("HH:mm", Locale.US).apply { timeZone = java.util.TimeZone.getTimeZone("UTC") }
        fun shown() = listOf(viewModel.isAlertActive, format.format(viewModel.alertDate!!), viewModel.notificationVisible.value)

        viewModel.showNotification(LaunchType.Tu.INSTANCE)
        // Tu pairs strategicAviationRockets (true) with the strategic aviation rockets time,
        // 09:05.
        assertEquals(listOf(true, "09:05", true), shown())
        viewModel.showNotification(LaunchType.Ship.INSTANCE)
        // Ship pairs boatsRockets (false) with lastBoatsUpdateTime, 09:02, not the boats rockets
        // time, 09:03.
        assertEquals(listOf(false, "09:02", true), shown())
        viewModel.showNotification(LaunchType.Ballistic.INSTANCE)
        assertEquals(listOf(true, "09:06", true), shown())
        viewModel.setMigNotification(LaunchType.Mig.INSTANCE, MigType.MozdokType.INSTANCE)
        // Mig reads the Mig rockets time, 09:01, and also keeps the given MigType as its override.
        assertEquals(listOf(true, "09:01", true), shown())
        assertEquals(MigType.MozdokType.INSTANCE, viewModel.migTypeOverride)

        viewModel.resetNotification()
        // The reset returns type, flag, date and visibility to their starting values.
        assertEquals(listOf(LaunchType.Unknown.INSTANCE, false, null, false),
            listOf(viewModel.notificationType, viewModel.isAlertActive, viewModel.alertDate, viewModel.notificationVisible.value))
    }
}
