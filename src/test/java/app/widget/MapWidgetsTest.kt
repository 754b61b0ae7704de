/*
 * Exercises the small, medium and large map widget providers under Robolectric with
 * ShadowWidgetHost, against the stub backend and Koin graph that StubBackendRule provides for each
 * test. Widgets are placed through the shadow AppWidgetManager, and checks read the host's current
 * view of a widget: the map bitmap from widgetMap, the texts, marker drawables by resource entry
 * name, and the loading overlay's visibility. Rendering happens after placement or a broadcast,
 * not within it, so each check first polls with until for the map or the overlay to reach a state.
 * Stub state is changed through backend.admin before the action under test.
 */
package app.widget

import android.app.Application
import android.appwidget.AppWidgetManager
import android.appwidget.AppWidgetProvider
import android.content.Intent
import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.Drawable
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import app.repository.FirebaseSocketRepository
import app.repository.AlarmRepository
import app.status.AlarmStatuses
import com.stfalcon.ukrainealarm.map.R
import com.stfalcon.ukrainealarm.map.features.main.MainActivity
import com.stfalcon.ukrainealarm.map.features.widget.LargeMapWidgetProvider
import com.stfalcon.ukrainealarm.map.features.widget.MediumMapWidgetProvider
import com.stfalcon.ukrainealarm.map.features.widget.SmallMapWidgetProvider
import com.stfalcon.ukrainealarm.map.features.widget.WidgetListViewService
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowAppWidgetManager
import statuses.AlarmStatusesResult
import testing.ShadowWidgetHost
import testing.StubBackendRule
import testing.admin
import testing.pushTokens
import testing.until
import testing.widgetHost
import testing.widgetMap
import widget.MapWidgetKt
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

/** The three home-screen map widgets, their reload, their history list and their push topic, against the stub backend. */
@RunWith(RobolectricTestRunner::class)
@Config(shadows = [ShadowWidgetHost::class])
class MapWidgetsTest {
    /**
     * The rule supplies backend and koin, and the getters below read them on each access rather
     * than caching them.
     */
    @get:Rule
    val stub = StubBackendRule()
    private val backend get() = stub.backend
    private val koin get() = stub.koin
    private val context: Application = RuntimeEnvironment.getApplication()
    private val widgets: ShadowAppWidgetManager get() = widgetHost

    /**
     * The !! turns a missing view id into an immediate failure instead of a null that is passed
     * on.
     */
    private fun <T : View> View.find(id: Int): T = findViewById<T>(id)!!

    /**
     * The returned widget id is the key that every helper below uses to look the widget up.
     */
    private fun place(provider: Class<out AppWidgetProvider>, layout: Int) = widgets.createWidget(provider, layout)

    private fun view(id: Int): View = widgets.getViewFor(id)

    private fun map(id: Int) = widgetMap(id)

    private fun text(id: Int, viewId: Int) = view(id).find<TextView>(viewId).text.toString()

    /**
     * The tests read VISIBLE on loadingContainer as a reload in progress and GONE as a reload
     * finished.
     */
    private fun overlay(id: Int) = view(id).find<View>(R.id.loadingContainer).visibility

    /** The drawable an ImageView of the widget shows, by its resource name; null when the view is hidden. */
    private fun marker(id: Int, viewId: Int): String? = view(id).find<ImageView>(viewId)
        .takeIf { it.visibility == View.VISIBLE }?.let { name(it.drawable) }

    /**
     * createdFromResId only names drawables that were loaded from a resource, which is why markers
     * and map layers are compared by entry name.
     */
    private fun name(drawable: Drawable): String = context.resources.getResourceEntryName(shadowOf(drawable).createdFromResId)

    /** Sends a widget broadcast the way the app does: to the small provider, which the manifest declares. */
    private fun broadcast(action: String) = context.sendBroadcast(Intent(action).setClass(context, SmallMapWidgetProvider::class.java))

    /**
     * The Ukrainian locale matches the widget's own month and weekday text.
     */
    private fun clock(time: Long, pattern: String) = SimpleDateFormat(pattern, Locale("uk")).format(Date(time))

    @Test
    fun eachWidgetSizeShowsTheMapTimeAndMarkersOfTheStubsStatuses() {
        // With migRockets and strategicAviationRockets true and boatsRockets false, the expected
        // markers are red-radius MiG and aviation icons and a white-radius ship. The absent
        // ballistics give no ballistic marker.
        backend.admin("PUT", "notifications", """{"hasMig": true, "migRockets": true, "hasStrategicAviation": true,
            "strategicAviationRockets": true, "hasBoats": true, "boatsRockets": false, "hasBallistics": false}""")
        backend.admin("PUT", "migAlerts", """[{"type": "Savasleika", "isContinue": true}]""")
        // The update time is bracketed by before and after, since a minute may roll over while the
        // widgets render. Either formatted value is therefore accepted.
        val before = System.currentTimeMillis()
        val ids = listOf(
            place(SmallMapWidgetProvider::class.java, R.layout.map_widget_provider_layout_small),
            place(MediumMapWidgetProvider::class.java, R.layout.map_widget_provider_layout_medium),
            place(LargeMapWidgetProvider::class.java, R.layout.map_widget_provider_layout_large),
        )
        until { ids.all { map(it) != null } }
        val after = System.currentTimeMillis()
        for (id in ids) {
            // All three sizes are expected to carry the same 300x200 map bitmap.
            assertEquals(300, map(id)!!.bitmap.width)
            assertEquals(200, map(id)!!.bitmap.height)
            assertTrue(text(id, R.id.widgetLastUpdateTimeTv) in setOf(clock(before, "HH:mm"), clock(after, "HH:mm")))
            assertTrue(text(id, R.id.widgetLastUpdateDateTv) in setOf(clock(before, "dd MMMM, EE"), clock(after, "dd MMMM, EE")))
            assertEquals("ic_mig_top_right_with_red_radius", marker(id, R.id.mapMigTopRightIv))
            // Only one MiG marker position is in use for the single continuing alert.
            assertNull(marker(id, R.id.mapMigBottomRightIv))
            assertEquals("ic_strategic_aviation_with_red_radius", marker(id, R.id.mapTuRightIv))
            assertEquals("ic_ship_with_white_radius", marker(id, R.id.mapShipIv))
            assertNull(marker(id, R.id.mapBallisticIv))
            // The overlay must already be hidden once the first map is shown.
            assertEquals(View.GONE, overlay(id))
        }
    }

    @Test
    fun theMapTapOpensTheApp() {
        val id = place(MediumMapWidgetProvider::class.java, R.layout.map_widget_provider_layout_medium)
        until { map(id) != null }
        view(id).find<ImageView>(R.id.widgetMapIv).performClick()
        val started = shadowOf(context).nextStartedActivity
        assertEquals(MainActivity::class.java.name, started.component!!.className)
        // Masking with FLAG_ACTIVITY_CLEAR_TOP checks that bit alone, whatever other flags the
        // intent carries.
        assertEquals(Intent.FLAG_ACTIVITY_CLEAR_TOP, started.flags and Intent.FLAG_ACTIVITY_CLEAR_TOP)
    }

    @Test
    fun theReloadShowsTheLoadingOverlayThenTheNewMap() {
        val id = place(SmallMapWidgetProvider::class.java, R.layout.map_widget_provider_layout_small)
        until { map(id) != null }
        // The first bitmap is kept so that the later wait can require a different object, compared
        // by identity rather than by pixels.
        val first = map(id)!!.bitmap
        // The new alarm is posted before the tap, so the reload has something new to fetch.
        backend.admin("POST", "alarms", """{"regionId": 8, "type": "AIR"}""")

        view(id).find<ImageView>(R.id.widgetReloadIv).performClick()
        until { overlay(id) == View.VISIBLE }
        until { overlay(id) == View.GONE && map(id)!!.bitmap !== first }
        // The repository's result confirms that the stub's region 8 alarm was really loaded, not
        // just that a redraw happened.
        val alarms = runBlocking { koin.get<AlarmRepository>().getRegionsStatuses(false) }.statuses!!.alarms
        assertTrue(alarms.any { it.regionId == 8 })
    }

    @Test
    fun aReloadThatFailsKeepsTheMap() {
        val id = place(SmallMapWidgetProvider::class.java, R.layout.map_widget_provider_layout_small)
        until { map(id) != null }
        // With the stub down, the forced update still shows and then hides the overlay. The widget
        // must keep its map and time after being rebuilt from its last full views.
        backend.shutdown()
        broadcast("WIDGET_FORCE_UPDATE")
        until { overlay(id) == View.VISIBLE }
        until { overlay(id) == View.GONE }
        // The home screen builds the widget again from its last full views, as after a rotation.
        widgets.reconstructWidgetViewAsIfPhoneWasRotated(id)
        assertNotNull(map(id))
        assertTrue(text(id, R.id.widgetLastUpdateTimeTv).isNotEmpty())
        backend.start(0)
    }

    @Test
    fun statusesWithoutAlarmsShowAnEmptyMapAndTheTime() {
        val id = place(SmallMapWidgetProvider::class.java, R.layout.map_widget_provider_layout_small)
        until { map(id) != null }
        // The renderer is called directly with statuses that hold an empty alarm list and time 0.
        // The map shown is then 1 pixel wide and the time reads clock(0L).
        WidgetRenderer(context).invoke(AlarmStatusesResult(AlarmStatuses(1L, null, null, null, emptyList()), 0L))
        assertEquals(1, map(id)!!.bitmap.width)
        assertEquals(clock(0L, "HH:mm"), text(id, R.id.widgetLastUpdateTimeTv))
    }

    @Test
    fun mapLayersArePlainForIdleRegionsTintedForOneAlarmTypeAndStripedForSeveral() {
        backend.admin("POST", "alarms", """{"regionId": 22, "type": "AIR"}""")
        val alarms = runBlocking { koin.get<AlarmRepository>().getRegionsStatuses(true) }.statuses!!.alarms
        val regions = MapWidgetKt.collectAllIcons(alarms, context).map { name(it as Drawable) }
        // Kyiv region (14) has one alarm type, Kharkiv region (22) two; the other 24 regions are idle.
        assertEquals(26, regions.size)
        assertEquals(listOf("map_region_kyivska", "map_region_kharkivska_stripes"), regions.takeLast(2))
        assertTrue("map_region_kyiv" in regions.dropLast(2))
        // District 60 has an air raid alert.
        assertEquals(listOf("map_district_60"), MapWidgetKt.collectAlarmIcons(alarms, context).map { name(it as Drawable) })
    }

    @Test
    fun theLargeWidgetsListHasTheLastThreeAlarmsRunningOnesInTheirColour() {
        // Ending region 22's alarm makes Kharkiv the newest history row. It shows the ended
        // artillery icon in white, while the two running air alarms use the alarm_air colour.
        backend.admin("POST", "alarms/end", """{"regionId": 22}""")
        place(LargeMapWidgetProvider::class.java, R.layout.map_widget_provider_layout_large)
        // The list factory is set up from the service directly, and its onCreate must run before
        // count reflects the history.
        val factory = Robolectric.setupService(WidgetListViewService::class.java).onGetViewFactory(Intent())
        factory.onCreate()
        until { factory.count == 3 }
        // apply inflates each row's RemoteViews into a throwaway parent so that its real views can
        // be read.
        val rows = (0 until 3).map { factory.getViewAt(it).apply(context, FrameLayout(context)) }
        fun TextView.color() = currentTextColor
        assertEquals(listOf("Харківська область", "Район 60", "Київська область"),
            rows.map { it.find<TextView>(R.id.alarmRegionTv).text.toString() })
        assertEquals(listOf(context.getColor(R.color.white), context.getColor(R.color.alarm_air), context.getColor(R.color.alarm_air)),
            rows.map { it.find<TextView>(R.id.alarmRegionTv).color() })
        assertEquals(listOf("ic_alarm_artillery_ended", "ic_alarm_air_active", "ic_alarm_air_active"),
            rows.map { name(it.find<ImageView>(R.id.itemAlertHistoryIconIv).drawable) })
        // Only the first ten characters, the date part, of the second row's date text are
        // compared.
        assertEquals("01.03.2024", rows[1].find<TextView>(R.id.alarmDateTv).text.substring(0, 10))

        // A reload brings a new alarm; the host asks the list again as soon as it is told of the change.
        backend.admin("POST", "alarms", """{"regionId": 8, "type": "ARTILLERY"}""")
        broadcast("WIDGET_FORCE_UPDATE")
        // The wait is on AlarmProvider's history, where regionId is a string, before
        // onDataSetChanged. The factory only reloads on that call.
        until { koin.get<app.storage.AlarmProvider>().loadHistory()?.firstOrNull()?.regionId == "8" }
        factory.onDataSetChanged()
        assertEquals("Волинська область", factory.getViewAt(0).apply(context, FrameLayout(context))
            .find<TextView>(R.id.alarmRegionTv).text.toString())
    }

    @Test
    fun thePushTopicFollowsTheFirstAndLastWidgetAndANewToken() {
        koin.get<FirebaseSocketRepository>().saveFcmToken("token-1")
        // A new token with no widget placed is not registered.
        broadcast("NEW_TOKEN")
        // The main looper is idled, then given 300 ms, then idled again, to let any token
        // registration run before checking that none was made.
        shadowOf(android.os.Looper.getMainLooper()).idle()
        Thread.sleep(300)
        shadowOf(android.os.Looper.getMainLooper()).idle()
        assertEquals(emptyList<String>(), backend.pushTokens())

        place(SmallMapWidgetProvider::class.java, R.layout.map_widget_provider_layout_small)
        // Placing the first widget registers the saved token-1.
        until { backend.pushTokens() == listOf("token-1") }

        koin.get<FirebaseSocketRepository>().saveFcmToken("token-2")
        broadcast("NEW_TOKEN")
        // A new token while a widget exists is appended, not put in place of token-1.
        until { backend.pushTokens() == listOf("token-1", "token-2") }

        // The provider's disable broadcast removes only the current token-2, leaving token-1 on
        // the stub.
        broadcast(AppWidgetManager.ACTION_APPWIDGET_DISABLED)
        until { backend.pushTokens() == listOf("token-1") }
    }
}
