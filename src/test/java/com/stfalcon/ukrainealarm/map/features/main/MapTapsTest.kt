package com.stfalcon.ukrainealarm.map.features.main

import android.os.Looper
import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.children
import app.util.DateUtils
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.gson.JsonParser
import com.stfalcon.ukrainealarm.map.R
import com.stfalcon.ukrainealarm.map.app.App
import com.stfalcon.ukrainealarm.map.features.main.map.MapFragment
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import testing.MainScreen
import testing.MainScreenRule
import testing.StubServers
import testing.admin
import testing.until
import java.io.File
import java.text.SimpleDateFormat
import java.time.Duration
import java.util.Locale

/**
 * Taps on the main screen's map, against the stub backend: the threat markers that the stub's map notifications and
 * MiG alerts show, with the pop-up a tap on one shows (its text, the threat's date, anchored to the marker); and a
 * tap on a region, which opens the sheet with that region's alarm history (the stub holds ended and running alarms
 * for Kyiv region (14) and Kharkiv region (22)), refreshed each minute while the sheet is open.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = App::class, qualifiers = "h900dp")
class MapTapsTest {

    companion object {
        private val servers = StubServers(state())

        @BeforeClass
        @JvmStatic
        fun startBackend() = servers.start()

        @AfterClass
        @JvmStatic
        fun stopBackend() = servers.stop()

        /** The sample state with the alarms of the two regions only. */
        private fun state(): String {
            val state = JsonParser.parseString(File("stubs/backend/state.json").readText()).asJsonObject
            state.add("alarms", JsonParser.parseString("""[{"regionId": 14, "type": "AIR", "start": "2024-03-01T10:00:00+0000"},
                {"regionId": 22, "type": "ARTILLERY", "start": "2024-03-01T09:30:00+0000"}]"""))
            state.add("endedAlarms", JsonParser.parseString("""[
                {"regionId": 14, "type": "AIR", "start": "2024-03-01T08:00:00+0000", "end": "2024-03-01T08:40:00+0000"},
                {"regionId": 14, "type": "ARTILLERY", "start": "2024-02-27T10:00:00+0000", "end": "2024-02-28T13:30:00+0000"},
                {"regionId": 22, "type": "AIR", "start": "2024-02-29T21:10:00+0000", "end": "2024-02-29T22:00:00+0000"},
                {"regionId": 14, "type": "AIR", "start": "2024-02-29T18:00:00+0000", "end": "2024-02-29T20:05:00+0000"}]"""))
            return File.createTempFile("history", ".json").apply { deleteOnExit(); writeText(state.toString()) }.path
        }
    }

    @get:Rule
    val rule = MainScreenRule(servers)

    private fun notifications(rockets: Boolean, ships: Boolean = true, ballistics: Boolean = rockets) =
        servers.backend.admin("PUT", "notifications", """{"hasMig": true, "hasBoats": $ships,
            "hasStrategicAviation": true, "hasBallistics": $ballistics, "migRockets": $rockets, "boatsRockets": $rockets,
            "strategicAviationRockets": $rockets, "lastMigRocketsUpdateTime": "2024-03-01T09:01:00+0000",
            "lastBoatsUpdateTime": "2024-03-01T09:02:00+0000", "lastBoatsRocketsUpdateTime": "2024-03-01T09:03:00+0000",
            "lastStrategicAviationUpdateTime": "2024-03-01T09:04:00+0000",
            "lastStrategicAviationRocketsUpdateTime": "2024-03-01T09:05:00+0000", "lastBallisticsUpdateTime": "2024-03-01T09:06:00+0000"}""")

    private fun migAlert(place: String) = servers.backend.admin("PUT", "migAlerts", """[{"type": "$place", "isContinue": true}]""")

    /** The markers (each with its ring) that show. */
    private fun MainScreen.markers(): List<String> = with(map.binding) {
        mapOf("migTop" to listOf(mapMigTopRightIv, mapMigTopRightRadiusIv), "migBottom" to listOf(mapMigBottomRightIv, mapMigBottomRightRadiusIv),
            "tu" to listOf(mapTuRightIv, mapTuRightRadiusIv), "ship" to listOf(mapShipIv, mapShipRadiusIv),
            "ballistic" to listOf(mapBallisticIv, mapBallisticRadiusIv))
            .filterValues { views -> views.all { it.visibility == View.VISIBLE } }.keys.toList()
    }

    /** Taps a marker: the pop-up's text, date and anchor. */
    private fun MainScreen.tap(marker: View): List<Any> = with(map.binding) {
        marker.performClick()
        assertEquals(View.VISIBLE, mapNotificationPopUpLl.visibility)
        listOf(mapNotificationPopUpTextTv.text.toString(), mapNotificationPopUpDateTv.text.toString(),
            (mapNotificationPopUpLl.layoutParams as ConstraintLayout.LayoutParams).endToEnd)
    }

    /** The pop-up expected: a text, the date at a minute of the stub's 09:mm UTC, its anchor. */
    private fun MainScreen.popup(text: Int, minute: String, anchor: View): List<Any> {
        val date = SimpleDateFormat("yyyy-MM-dd HH:mmZ", Locale.US).parse("2024-03-01 09:$minute+0000")!!
        return listOf(map.getString(text), SimpleDateFormat("dd.MM.yyyy, HH:mm", Locale("uk")).format(date), anchor.id)
    }

    @Test
    fun withoutRocketsEachMarkerShowsItsThreatAndEachMigPlace() {
        notifications(rockets = false)
        migAlert("Savasleika")
        val screen = rule.launch()
        until { screen.markers().isNotEmpty() }
        assertEquals(listOf("migTop", "tu", "ship"), screen.markers())
        with(screen.map.binding) {
            assertEquals(screen.popup(R.string.map_notification_popup_strategical_aviation, "04", mapStrategicAviationMarker), screen.tap(mapTuRightIv))
            assertEquals(screen.popup(R.string.map_notification_popup_ship, "02", mapShipMarker), screen.tap(mapShipIv))
            assertEquals(screen.popup(R.string.map_notification_popup_mig_savasleika, "01", mapMigSavasleikaMarker), screen.tap(mapMigTopRightIv))

            // Over the live feed: the MiGs at Mozdok, then at a place not known, which shows both MiG markers.
            until { servers.socket.subscribers("mapApp") == 1 }
            migAlert("Mozdok")
            until { screen.markers() == listOf("migBottom", "tu", "ship") }
            assertEquals(screen.popup(R.string.map_notification_popup_mig_mozdok, "01", mapMigMozdokMarker), screen.tap(mapMigBottomRightIv))
            migAlert("Elsewhere")
            until { screen.markers() == listOf("migTop", "migBottom", "tu", "ship") }
            assertEquals(screen.popup(R.string.map_notification_popup_mig_unknown, "01", mapMigSavasleikaMarker), screen.tap(mapMigTopRightIv))
        }
    }

    @Test
    fun withRocketsTheTextsSaySoAndANewStatusWithoutTheThreatHidesIt() {
        notifications(rockets = true)
        migAlert("Mozdok")
        val screen = rule.launch()
        until { screen.markers().isNotEmpty() }
        assertEquals(listOf("migBottom", "tu", "ship", "ballistic"), screen.markers())
        with(screen.map.binding) {
            assertEquals(screen.popup(R.string.map_notification_popup_mig_with_rockets, "01", mapMigMozdokMarker), screen.tap(mapMigBottomRightIv))
            assertEquals(screen.popup(R.string.map_notification_popup_strategical_aviation_with_rockets, "05", mapStrategicAviationMarker), screen.tap(mapTuRightIv))
            assertEquals(screen.popup(R.string.map_notification_popup_ship_with_rockets, "03", mapShipMarker), screen.tap(mapShipIv))
            assertEquals(screen.popup(R.string.map_notification_popup_balistic_with_rockets, "06", mapBallisticMarker), screen.tap(mapBallisticIv))

            until { servers.socket.subscribers("mapApp") == 1 }
            notifications(rockets = true, ships = false, ballistics = false)
            until { mapNotificationPopUpLl.visibility != View.VISIBLE }
            assertEquals(listOf("migBottom", "tu"), screen.markers())
        }
    }

    /** The map screen, once its map shows the statuses and knows the regions' outlines. */
    private fun launch(screen: MainScreen = rule.launch()): MapFragment = screen.map.also { map ->
        until { map.viewModel.alertTypes.value != null && map.binding.mapMapIv.drawable != null }
    }

    /** Taps the map where a region's place (x, y in the outlines' 300x200 viewport) is drawn. */
    private fun MapFragment.tap(x: Float, y: Float) {
        val view: ImageView = binding.mapMapIv
        val bounds = view.drawable.bounds
        val point = floatArrayOf(bounds.left + x * bounds.width() / 300f, bounds.top + y * bounds.height() / 200f)
        view.imageMatrix.mapPoints(point)
        for (action in listOf(MotionEvent.ACTION_DOWN, MotionEvent.ACTION_UP)) {
            val event = MotionEvent.obtain(0L, 0L, action, point[0] + view.paddingLeft, point[1] + view.paddingTop, 0)
            view.dispatchTouchEvent(event)
            event.recycle()
        }
    }

    /** The history rows the sheet shows: region, date line and duration of each. */
    private fun MapFragment.rows(): List<List<String>> = binding.mainMapHistoryBottomSheet!!.historyAlarmsRv.children
        .map { row -> listOf(R.id.alarmRegionNameTv, R.id.alarmDateTv, R.id.alarmDurationTv).map { row.findViewById<TextView>(it)!!.text.toString() } }
        .toList()

    private fun MapFragment.running(start: String) = getString(R.string.history_alarm_continue_date_formatter,
        DateUtils.formatDate(SimpleDateFormat("yyyy-MM-dd'T'HH:mmZ", Locale.US).parse(start)!!, requireContext()))

    @Test
    fun aTappedRegionShowsItsHistoryNewestFirstRefreshedEachMinuteUntilTheSheetIsHidden() {
        val map = launch()
        var loads = 0
        map.viewModel.isRegionAlarmsLoading.observeForever { if (it == true) loads++ }
        map.tap(275f, 60f)
        until { map.rows().size == 2 }
        map.tap(175f, 20f)
        until { map.rows().size == 4 }
        assertEquals(BottomSheetBehavior.STATE_EXPANDED, map.historyBottomSheetBehavior!!.state)
        assertEquals("Київська область", map.binding.mainMapHistoryBottomSheet!!.historyTitleTv.text.toString())
        val rows = map.rows()
        assertEquals(List(4) { "Київська область" }, rows.map { it[0] })
        assertEquals(map.running("2024-03-01T10:00+0000"), rows[0][1])
        assertEquals(listOf(map.getString(R.string.duration_minutes_formatter, "40"), map.getString(R.string.duration_formatter, "02", "05"),
            map.getString(R.string.duration_days_formatter, "01", "03")), rows.drop(1).map { it[2] })

        // A new alarm in the region shows at the next minute's refresh, the one refresh of both selections.
        servers.admin("alarms", """{"regionId": 14, "type": "CHEMICAL"}""")
        val asked = SystemClock.uptimeMillis()
        until { shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1)); map.rows().size == 5 }
        assertTrue(SystemClock.uptimeMillis() - asked <= 61_000)
        assertEquals(3, loads)

        // Hidden, the sheet is refreshed no more.
        map.historyBottomSheetBehavior!!.state = BottomSheetBehavior.STATE_HIDDEN
        until { map.viewModel.regionId.isEmpty() }
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMinutes(3))
        assertEquals(3, loads)
        assertFalse(map.viewModel.regionRefreshHandler.hasCallbacks(map.viewModel.regionRefreshTask))
    }

    @Test
    fun aRegionWithoutHistoryLeavesTheSheetHiddenAndIsNotRefreshed() {
        val map = launch()
        var loads = 0
        map.viewModel.isRegionAlarmsLoading.observeForever { if (it == true) loads++ }
        // Tapped with the sheet hidden: it stays so, and no refresh follows.
        map.tap(125f, 60f)
        until { loads == 1 && map.viewModel.isRegionAlarmsLoading.value == false }
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMinutes(2))
        assertEquals(listOf(BottomSheetBehavior.STATE_HIDDEN, 1, false),
            listOf(map.historyBottomSheetBehavior!!.state, loads, map.viewModel.regionRefreshHandler.hasCallbacks(map.viewModel.regionRefreshTask)))

        // Tapped with the sheet open: it hides.
        map.tap(275f, 60f)
        until { map.historyBottomSheetBehavior!!.state == BottomSheetBehavior.STATE_EXPANDED }
        map.tap(125f, 60f)
        until { map.historyBottomSheetBehavior!!.state == BottomSheetBehavior.STATE_HIDDEN && map.viewModel.regionId.isEmpty() }
        assertFalse(map.viewModel.regionRefreshHandler.hasCallbacks(map.viewModel.regionRefreshTask))
    }

    @Test
    fun theMinuteTasksRunOnceAMinuteAndEndWithTheScreen() {
        val controller = Robolectric.buildActivity(MainActivity::class.java).setup()
        val map = launch(MainScreen(controller.get()))
        val viewModel = map.viewModel
        map.tap(275f, 60f)
        until { map.rows().size == 2 && servers.socket.subscribers("mapApp") == 1 && servers.socket.subscribers("tgUpdates") == 1 }
        // The connection and each subscription report the feed available; the "as of" line still ticks once a minute.
        Thread.sleep(500)
        shadowOf(Looper.getMainLooper()).idle()
        var ticks = 0
        viewModel.currentTime.observeForever { ticks++ }
        ticks = 0
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMinutes(1))
        assertEquals(1, ticks)

        // Closed, the screen leaves neither the tick nor the history's refresh behind.
        controller.pause().stop().destroy()
        assertEquals(listOf(false, false),
            listOf(viewModel.dateTickHandler.hasCallbacks(viewModel.dateTickTask), viewModel.regionRefreshHandler.hasCallbacks(viewModel.regionRefreshTask)))
    }
}
