package start

import android.app.Activity
import android.os.Looper
import androidx.startup.InitializationProvider
import app.storage.AlarmProvider
import app.storage.ChannelsProvider
import com.stfalcon.ukrainealarm.map.app.App
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import stubs.backend.Backend
import stubs.backend.Centrifugo
import java.nio.file.Paths

/**
 * The README's start command: the stub backend from the state file given as -Dstate, then the app under Robolectric
 * (its host here) against it, printing what came in. Not part of the test run (pom.xml leaves start/ out of it).
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = App::class)
class StartApp {

    companion object {
        private val backend = Backend.fromFile(Paths.get(System.getProperty("state", "stubs/backend/state.json")))
        private val socket = Centrifugo.serve(backend)

        @org.junit.BeforeClass
        @JvmStatic
        fun startBackend() {
            System.setProperty("backend.url", backend.start(0))
            System.setProperty("socket.url", backend.socketUrl())
            println("Stub backend: ${backend.url()} and ${backend.socketUrl()}")
        }
    }

    private fun until(condition: () -> Boolean) {
        val deadline = System.currentTimeMillis() + 15_000
        while (!condition() && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(50)
        }
    }

    private fun admin(path: String, json: String) {
        val request = Request.Builder().url(backend.url().replace("/api/", "/admin/$path")).post(json.toRequestBody()).build()
        OkHttpClient().newCall(request).execute().close()
    }

    @Test
    fun start() {
        // As Android does at the process start: the manifest's providers (ProcessLifecycleOwner's), then a screen.
        Robolectric.buildContentProvider(InitializationProvider::class.java).create("com.stfalcon.ukrainealarm.map.androidx-startup")
        Robolectric.buildActivity(Activity::class.java).setup()
        until { socket.subscribers("mapApp") == 1 }
        println("Connected to the live feed, subscribed to: " + listOf("mapApp", "tgUpdates").filter { socket.subscribers(it) == 1 })

        // A change on the stub: an air alarm in Kyiv (31) and a channel message, which the live feed brings in.
        admin("alarms", """{"regionId": 31, "type": "AIR"}""")
        admin("channels/1223955273/messages", """{"text": "Start of the app"}""")
        val koin = GlobalContext.get()
        val alarms = koin.get<AlarmProvider>()
        until { alarms.loadRegionStatus()?.alarms?.any { it.regionId == 31 } == true && koin.get<ChannelsProvider>().loadMessages() != null }
        val statuses = alarms.loadRegionStatus()
        println("Statuses as of ${statuses?.version}:")
        statuses?.alarms?.forEach { alarm ->
            println("  ${alarm.regionName} (${alarm.regionId}, ${alarm.regionType}): " + alarm.activeAlarms?.joinToString { it.alarmType.toString() })
        }
        println("Map notifications: ${statuses?.notifications}")
        println("MiG alerts: ${statuses?.migAlerts}")
        println("History: ${alarms.loadHistory()?.size ?: 0} entries")
        koin.get<ChannelsProvider>().loadMessages()?.forEach { channel ->
            println("Channel ${channel.defaultChannelName} (${channel.channelId}): ${channel.messages?.size ?: 0} messages")
        }
        backend.shutdown()
    }
}
