package testing

import androidx.fragment.app.Fragment
import androidx.navigation.fragment.NavHostFragment
import com.stfalcon.ukrainealarm.map.R
import com.stfalcon.ukrainealarm.map.features.main.MainActivity
import org.junit.AfterClass
import org.junit.BeforeClass
import org.junit.Rule
import org.robolectric.Robolectric

/**
 * The frame of a test that launches MainActivity (under App's own Koin graph, from the test's @Config) against the stub
 * backend: the servers for the class, the process coming to the foreground before each test, and after it the live feed
 * left as the background leaves it and the graph closed (MainScreenRule).
 */
abstract class LaunchedAppTest {

    companion object {
        /** A fresh stub for each test class. */
        lateinit var servers: StubServers
        val socket get() = servers.socket

        @BeforeClass
        @JvmStatic
        fun startBackend() {
            servers = StubServers()
            servers.start()
        }

        @AfterClass
        @JvmStatic
        fun stopBackend() = servers.stop()
    }

    /** The process in the foreground for each test, and the live feed and the graph closed after it. */
    @get:Rule
    val frame = MainScreenRule(servers)

    fun launch(): MainActivity = Robolectric.buildActivity(MainActivity::class.java).setup().get()

    /** The screen the activity's navigation host shows. */
    fun screen(activity: MainActivity): Fragment =
        (activity.supportFragmentManager.findFragmentById(R.id.mainNavHost) as NavHostFragment).childFragmentManager.fragments.first()
}
