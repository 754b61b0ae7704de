package com.stfalcon.ukrainealarm.map.app

import android.app.Activity
import android.os.Looper
import androidx.startup.InitializationProvider
import app.channel.ChannelType
import app.repository.ChannelRepository
import app.storage.AlarmProvider
import app.storage.TokenStore
import org.junit.After
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.annotation.KoinInternalApi
import org.koin.core.context.GlobalContext
import org.koin.core.context.startKoin
import org.koin.core.context.stopKoin
import org.koin.android.ext.koin.androidContext
import org.robolectric.RuntimeEnvironment
import repository.RepositoryModule
import app.di.ModuleDefinitions
import app.di.AppModules
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.annotation.Config
import startup.MainPresenter
import testing.StubServers
import testing.until
import java.time.Duration

/**
 * The start as the app runs it: App under Robolectric, its own Koin graph, against the stub backend on loopback.
 */
@RunWith(RobolectricTestRunner::class)
class AppStartTest {

    companion object {
        private val servers = StubServers()
        private val backend get() = servers.backend
        private val socket get() = servers.socket

        @BeforeClass
        @JvmStatic
        fun startBackend() = servers.start()

        @AfterClass
        @JvmStatic
        fun stopBackend() = servers.stop()
    }

    private val koin get() = GlobalContext.get()

    @After
    fun tearDown() = stopKoin()

    /** The process comes to the foreground, as when the first screen starts. */
    private fun foreground(): ActivityController<Activity> = Robolectric.buildActivity(Activity::class.java).setup()

    /** The process goes to the background, as when its last screen stops. */
    private fun background(screen: ActivityController<Activity>) {
        screen.pause().stop()
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
    }

    /** A new alarm on the stub reaches the app's store through its "mapApp" subscription. */
    private fun alarmReachesTheApp(regionId: Int) {
        servers.admin("alarms", """{"regionId": $regionId, "type": "AIR"}""")
        val alarms = koin.get<AlarmProvider>()
        until { alarms.loadRegionStatus()?.alarms?.any { it.regionId == regionId } == true }
    }

    /** The graph App loads, started on a plain Application so that no process observer outlives the test. */
    @OptIn(KoinInternalApi::class)
    @Test
    fun koinGraphResolvesEveryDefinitionItDeclares() {
        startKoin {
            androidContext(RuntimeEnvironment.getApplication())
            modules(*RepositoryModule.modules, *ModuleDefinitions.modules, *AppModules.modules)
        }
        val definitions = koin.instanceRegistry.instances.values.map { it.beanDefinition }.distinct()
        assertTrue(definitions.size > 40)
        for (definition in definitions) {
            for (type in listOf(definition.primaryType) + definition.secondaryTypes) {
                assertTrue(type.toString(), type.isInstance(koin.get<Any>(type, definition.qualifier)))
            }
        }
    }

    /**
     * One test for the whole process lifecycle, since ProcessLifecycleOwner is one per process: the start connects
     * and subscribes, the channel's switch is followed, the background unsubscribes and disconnects, the foreground connects again, and a connect that
     * fails leaves a retry that connects.
     */
    @Test
    @Config(application = App::class)
    fun processLifecycleDrivesTheLiveFeed() {
        // Android creates the manifest's providers, ProcessLifecycleOwner's among them; Robolectric's tests do not.
        Robolectric.buildContentProvider(InitializationProvider::class.java).create("com.stfalcon.ukrainealarm.map.androidx-startup")
        var screen = foreground()
        until { socket.subscribers("mapApp") == 1 && socket.subscribers("tgUpdates") == 1 }
        alarmReachesTheApp(31)

        // The Air Force channel's switch: off unsubscribes "tgUpdates", on subscribes it again.
        val channels = koin.get<ChannelRepository>()
        channels.changeVisibility(ChannelType.AirForcesType.instance)
        until { socket.subscribers("tgUpdates") == 0 && socket.subscribers("mapApp") == 1 }
        channels.changeVisibility(ChannelType.AirForcesType.instance)
        until { socket.subscribers("tgUpdates") == 1 }

        background(screen)
        until { socket.subscribers("mapApp") == 0 && socket.connections() == 0 }

        screen = foreground()
        until { socket.subscribers("mapApp") == 1 }
        alarmReachesTheApp(8)

        background(screen)
        until { socket.connections() == 0 }
        // As at a first start: no socket token yet, and the backend down.
        koin.get<TokenStore>().preferences.edit().clear().commit()
        backend.shutdown()
        val presenter = koin.get<MainPresenter>()
        try {
            screen = foreground()
            until { presenter.pendingCallbacks.isNotEmpty() }
        } finally {
            backend.start(servers.port)
        }
        presenter.pendingCallbacks.forEach { it() }
        until { socket.subscribers("mapApp") == 1 }
        background(screen)
    }
}
