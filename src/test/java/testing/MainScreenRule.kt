package testing

import androidx.startup.InitializationProvider
import org.junit.rules.ExternalResource
import org.koin.core.context.GlobalContext
import org.koin.core.context.stopKoin
import org.robolectric.Robolectric
import startup.MainPresenter

/**
 * Around each main-screen test against the stub servers: first the process comes to the foreground with the first
 * screen (ProcessLifecycleOwner's provider, once a process); after it the live feed is left as the background leaves
 * it, and App's Koin graph closed.
 */
class MainScreenRule(private val servers: StubServers) : ExternalResource() {
    override fun before() {
        Robolectric.buildContentProvider(InitializationProvider::class.java).create("com.stfalcon.ukrainealarm.map.androidx-startup")
    }

    override fun after() {
        GlobalContext.get().get<MainPresenter>().subscribeToTopic("mapApp")
        until { servers.socket.connections() == 0 }
        stopKoin()
    }
}
