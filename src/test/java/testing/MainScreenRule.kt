package testing

import androidx.startup.InitializationProvider
import app.repository.WebSocketRepository
import app.socket.Client
import com.stfalcon.ukrainealarm.map.features.main.MainActivity
import org.junit.rules.ExternalResource
import org.koin.core.context.GlobalContext
import org.koin.core.context.stopKoin
import org.robolectric.Robolectric
import org.robolectric.util.ReflectionHelpers
import startup.MainPresenter

/**
 * For each test of the main screen, against stub servers that the test class starts before the app (whose start
 * fetches the socket token): the process come to the foreground (ProcessLifecycleOwner's provider); after the test
 * the live feed left as the background leaves it and the global Koin graph closed.
 */
class MainScreenRule(val servers: StubServers) : ExternalResource() {

    override fun before() {
        Robolectric.buildContentProvider(InitializationProvider::class.java).create("com.stfalcon.ukrainealarm.map.androidx-startup")
    }

    override fun after() {
        GlobalContext.get().get<MainPresenter>().unsubscribeFromChannel("mapApp")
        // Until the disconnect has reached the socket client too: one still retrying a down backend would connect
        // again in a later test.
        val client = ReflectionHelpers.getField<Client>(GlobalContext.get().get<WebSocketRepository>(), "socketManager")
        until { !client.reconnect && servers.socket.connections() == 0 }
        stopKoin()
    }

    /** MainActivity as the launcher opens it, with the main screen read from its views. */
    fun launch(): MainScreen = MainScreen(Robolectric.buildActivity(MainActivity::class.java).setup().get())
}
