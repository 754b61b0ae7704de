package testing

import androidx.fragment.app.Fragment
import androidx.navigation.fragment.NavHostFragment
import androidx.startup.InitializationProvider
import com.stfalcon.ukrainealarm.map.R
import com.stfalcon.ukrainealarm.map.features.main.MainActivity
import org.junit.After
import org.junit.AfterClass
import org.junit.Before
import org.junit.BeforeClass
import org.koin.core.context.GlobalContext
import org.koin.core.context.stopKoin
import org.robolectric.Robolectric
import startup.MainPresenter

/**
 * The frame of a test that launches MainActivity (under App's own Koin graph, from the test's @Config) against the stub
 * backend: the servers for the class, the process coming to the foreground before each test, and after it the live feed
 * left as the background leaves it and the graph closed.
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

    /** The process comes to the foreground with the first screen (ProcessLifecycleOwner's provider, once a process). */
    @Before
    fun processStarts() {
        Robolectric.buildContentProvider(InitializationProvider::class.java).create("com.stfalcon.ukrainealarm.map.androidx-startup")
    }

    @After
    fun tearDown() {
        GlobalContext.get().get<MainPresenter>().subscribeToTopic("mapApp")
        until { socket.connections() == 0 }
        stopKoin()
    }

    fun launch(): MainActivity = Robolectric.buildActivity(MainActivity::class.java).setup().get()

    /** The screen the activity's navigation host shows. */
    fun screen(activity: MainActivity): Fragment =
        (activity.supportFragmentManager.findFragmentById(R.id.mainNavHost) as NavHostFragment).childFragmentManager.fragments.first()
}
