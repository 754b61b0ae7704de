package testing

import org.junit.rules.ExternalResource
import org.koin.core.Koin
import org.koin.core.context.stopKoin
import stubs.backend.Backend
import java.nio.file.Paths

/**
 * For each test, a stub backend from the sample state with the app pointed at it, and the app's Koin graph in the global
 * context (as App starts it), which the widgets and the push service read; both go away after the test.
 */
class StubBackendRule : ExternalResource() {
    lateinit var backend: Backend
    lateinit var koin: Koin

    override fun before() {
        backend = Backend.fromFile(Paths.get("stubs/backend/state.json"))
        System.setProperty("backend.url", backend.start(0))
        koin = startAppGraph()
    }

    override fun after() {
        stopKoin()
        backend.shutdown()
        System.clearProperty("backend.url")
    }
}
