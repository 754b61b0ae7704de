/*
 * Launches MainActivity through LaunchedAppTest's launch() against the stub servers, then reads
 * each region's tint, the legend and the "as of" line through MainScreen. Live-feed checks wait
 * for one "mapApp" subscriber before changing the stub, so the change is pushed to a screen that
 * listens. Tests that shut the stub backend down restart it on the same port in a finally block,
 * so later tests find it running. The Android 6 case rewrites Build.VERSION.SDK_INT by reflection
 * and restores it in the same way.
 */
package com.stfalcon.ukrainealarm.map.features.main

import android.app.AppOpsManager
import android.content.Intent
import android.os.Build
import android.os.Looper
import android.os.Process
import android.provider.Settings
import android.view.View
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import app.alarm.AlarmType
import app.util.DateUtils
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.stfalcon.ukrainealarm.map.R
import com.stfalcon.ukrainealarm.map.app.App
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowDialog
import org.robolectric.util.ReflectionHelpers
import testing.LaunchedAppTest
import testing.MainScreen
import testing.admin
import testing.until
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

/**
 * The main screen as the launcher opens it: MainActivity with App's own Koin graph, against the stub backend (its
 * sample state: air alarms in Kyiv region (14) and its district 60, artillery in Kharkiv region (22)).
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = App::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class MainScreenTest : LaunchedAppTest() {

    @Test
    fun mapLegendAndTimeLineShowTheStatusesAndFollowTheLiveFeed() {
        val activity = launch()
        val screen = MainScreen(activity)
        // The test waits for all three sample regions and a non-empty "as of" line before the
        // exact comparison below, so a partly filled tint map does not fail it.
        until { screen.tinted().keys.containsAll(listOf(14, 22, 60)) && screen.timeLine().isNotEmpty() }
        assertEquals(mapOf(14 to AlarmType.AIR, 22 to AlarmType.ARTILLERY, 60 to AlarmType.AIR), screen.tinted())
        assertTrue(screen.legend().containsAll(listOf(AlarmType.AIR, AlarmType.ARTILLERY).map { activity.getString(DateUtils.getAlarmTypeTitleRes(it)) }))
        // Connected to the live feed, the "as of" line shows the time of the update, to the minute.
        val asOf = { date: Date -> activity.getString(R.string.as_of_formatter, SimpleDateFormat("dd.MM.yyyy HH:mm", Locale("uk")).format(date)) }
        // Either minute is accepted. An update received at 10:59:59.9 and checked at 11:00:00.1
        // shows 10:59, which matches asOf(now minus 60 s).
        assertTrue(screen.timeLine(), screen.timeLine() in listOf(asOf(Date()), asOf(Date(System.currentTimeMillis() - 60_000))))

        // Changes on the stub reach the map over the live feed: a chemical alarm in Kyiv (31), then its end.
        until { socket.subscribers("mapApp") == 1 }
        // Region 31 is not in the sample state, so its tint can only come from this pushed change.
        servers.admin("alarms", """{"regionId": 31, "type": "CHEMICAL"}""")
        until { screen.tinted()[31] == AlarmType.CHEMICAL }
        servers.admin("alarms/end", """{"regionId": 31}""")
        until { 31 !in screen.tinted() }
    }

    @Test
    @Config(qualifiers = "w360dp-h740dp")
    fun aLiveChangeThatShowsOrHidesAMarkerLeavesTheMapWhereTheHalfExpandedSheetPutsIt() {
        val activity = launch()
        val screen = MainScreen(activity)
        val content = activity.findViewById<View>(R.id.mainMapContentCl)!!
        until { socket.subscribers("mapApp") == 1 }
        // This translation is read once the feed is connected. With the sheet half expanded the
        // map is shifted up, which is why it must be negative.
        val translation = content.translationY
        assertEquals(BottomSheetBehavior.STATE_HALF_EXPANDED, screen.map.channelsBottomSheetBehavior!!.state)
        assertTrue(translation < 0)
        // The sample state has the MiGs at Mozdok; at Savasleika the top marker shows, back at Mozdok it hides.
        for ((place, shown) in listOf("Savasleika" to View.VISIBLE, "Mozdok" to View.GONE)) {
            servers.backend.admin("PUT", "migAlerts", """[{"type": "$place", "isContinue": true}]""")
            // The test waits until the marker change has also been laid out, so the translation is
            // compared after any relayout it causes.
            until { screen.map.binding.mapMigTopRightIv.visibility == shown && !content.isLayoutRequested }
            assertEquals(translation, content.translationY)
        }
    }

    @Test
    fun withTheBackendDownTheConnectionErrorShowsAndItsRetryReloads() {
        servers.backend.shutdown()
        // The activity is declared outside the try so that it is still usable after the finally
        // block has restarted the backend.
        val activity: MainActivity
        try {
            activity = launch()
            val error = MainScreen(activity).map.binding.connectionErrorContainer.root
            until { error.visibility == View.VISIBLE }
            assertTrue(MainScreen(activity).tinted().isEmpty())
        } finally {
            // The backend restarts on servers.port, the port the app already uses, so the retry
            // below can reach it.
            servers.backend.start(servers.port)
        }
        val screen = MainScreen(activity)
        screen.map.binding.connectionErrorContainer.connectionErrorRetryBtn.performClick()
        // The retry must both reload the statuses and reconnect the live feed before the error is
        // checked as gone.
        until { screen.tinted().keys.containsAll(listOf(14, 22, 60)) && socket.subscribers("mapApp") == 1 }
        assertEquals(View.GONE, screen.map.binding.connectionErrorContainer.root.visibility)
    }

    @Test
    fun shareSendsTheAppsLink() {
        val activity = launch()
        MainScreen(activity).map.binding.mainAppShareIb.performClick()
        val share = shadowOf(activity).nextStartedActivity
        assertEquals(Intent.ACTION_SEND, share.action)
        assertEquals("text/plain", share.type)
        assertTrue(share.getStringExtra(Intent.EXTRA_TEXT)!!.contains(activity.getString(R.string.url_app_google_play)))
    }

    @Test
    fun onAndroid6WithoutTheWriteSettingsPermissionThePromptComesFirstAndTheScreenLoadsBehindIt() {
        val app = RuntimeEnvironment.getApplication()
        shadowOf(app.getSystemService(AppOpsManager::class.java))
            .setMode(AppOpsManager.OPSTR_WRITE_SETTINGS, Process.myUid(), app.packageName, AppOpsManager.MODE_ERRORED)
        // The real SDK level is saved here and put back in the finally block, so other tests run
        // on their normal SDK level.
        val sdk = Build.VERSION.SDK_INT
        // Setting SDK_INT to M makes the app's version checks take the Android 6 path, where the
        // write-settings permission is checked.
        ReflectionHelpers.setStaticField(Build.VERSION::class.java, "SDK_INT", Build.VERSION_CODES.M)
        // With the backend down, the screen behind the prompt must end on the connection error,
        // which the test checks below.
        servers.backend.shutdown()
        try {
            val activity = launch()
            val prompt = ShadowDialog.getLatestDialog() as AlertDialog
            assertTrue(prompt.isShowing)
            assertEquals(activity.getString(R.string.permission_required_write_settings), prompt.findViewById<TextView>(android.R.id.message)!!.text.toString())
            prompt.getButton(AlertDialog.BUTTON_POSITIVE).performClick()
            // Idling the main looper lets the positive button's click start the settings activity
            // before nextStartedActivity reads it.
            shadowOf(Looper.getMainLooper()).idle()
            assertEquals(Settings.ACTION_MANAGE_WRITE_SETTINGS, shadowOf(activity).nextStartedActivity.action)
            // The screen goes on as without the prompt: with the backend down, the connection error shows.
            val error = MainScreen(activity).map.binding.connectionErrorContainer.root
            until { error.visibility == View.VISIBLE }
        } finally {
            ReflectionHelpers.setStaticField(Build.VERSION::class.java, "SDK_INT", sdk)
            servers.backend.start(servers.port)
        }
    }
}
