package start

import androidx.core.content.ContextCompat
import androidx.startup.InitializationProvider
import app.util.DateUtils
import com.stfalcon.ukrainealarm.map.app.App
import com.stfalcon.ukrainealarm.map.features.main.MainActivity
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import region.RegionType
import testing.MainScreen
import testing.StubServers
import testing.until
import java.io.File

/**
 * The README's start command: the stub backend from the state file given as -Dstate, then the app under Robolectric
 * (its host here) against it, launching its main screen, printing what the screen shows and saving screenshots of it
 * under target/. Not part of the test run (pom.xml leaves start/ out of it).
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = App::class, qualifiers = "w360dp-h740dp")
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class StartApp {

    companion object {
        private val servers = StubServers(System.getProperty("state", "stubs/backend/state.json"))

        @org.junit.BeforeClass
        @JvmStatic
        fun startBackend() {
            servers.start()
            println("Stub backend: ${servers.backend.url()} and ${servers.backend.socketUrl()}")
        }
    }

    /** Prints the map's tinted regions and districts (with the alarm type their colour stands for), the legend and the time line. */
    private fun print(screen: MainScreen, activity: MainActivity) {
        val alarms = screen.map.viewModel.statuses.value?.alarms.orEmpty()
        println("Map, tinted:")
        for ((id, type) in screen.tinted()) {
            val name = alarms.firstOrNull { (if (it.regionType == RegionType.REGION) it.regionId else it.districtId) == id }?.regionName
            val colour = ContextCompat.getColor(activity, DateUtils.getAlarmTypeColorRes(type))
            println("  $name ($id): #%06X, %s".format(colour and 0xFFFFFF, type))
        }
        println("Legend: " + screen.legend().joinToString())
        println("Time line: " + screen.timeLine())
    }

    @Test
    fun start() {
        // As Android does at the process start: the manifest's providers (ProcessLifecycleOwner's), then the launcher.
        Robolectric.buildContentProvider(InitializationProvider::class.java).create("com.stfalcon.ukrainealarm.map.androidx-startup")
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        val screen = MainScreen(activity)
        until(15_000) { servers.socket.subscribers("mapApp") == 1 && screen.tinted().isNotEmpty() && screen.timeLine().isNotEmpty() }
        println("Connected to the live feed, subscribed to: " + listOf("mapApp", "tgUpdates").filter { servers.socket.subscribers(it) == 1 })
        print(screen, activity)
        screen.screenshot(File("target/main-screen.png"))

        // A change on the stub: an air alarm in Kyiv (31), which the live feed brings to the map.
        servers.admin("alarms", """{"regionId": 31, "type": "AIR"}""")
        until(15_000) { 31 in screen.tinted() }
        println("After an air alarm in Kyiv (31) on the stub:")
        print(screen, activity)
        screen.screenshot(File("target/main-screen-live.png"))
        println("Screenshots: target/main-screen.png, target/main-screen-live.png")
        servers.stop()
        stopKoin()
    }
}
