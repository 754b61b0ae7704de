package testing

import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody
import stubs.backend.Backend
import stubs.backend.Centrifugo
import java.net.URI
import java.nio.file.Paths

/**
 * The stub backend and its socket side (stubs/backend) on loopback, from a state file, with the app's hosts
 * (the system properties backend.url and socket.url) pointed at them.
 */
class StubServers(state: String = "stubs/backend/state.json") {
    val backend: Backend = Backend.fromFile(Paths.get(state))
    val socket: Centrifugo = Centrifugo.serve(backend)

    /** The port it serves on, so that a backend shut down can start again where the app looks for it. */
    var port = 0
        private set

    fun start() {
        System.setProperty("backend.url", backend.start(port))
        System.setProperty("socket.url", backend.socketUrl())
        port = URI(backend.url()).port
    }

    fun stop() {
        backend.shutdown()
        System.clearProperty("backend.url")
        System.clearProperty("socket.url")
    }

    /** A change on the stub: the JSON posted to its /admin/<path>. */
    fun admin(path: String, json: String) {
        val request = Request.Builder().url(backend.url().replace("/api/", "/admin/$path")).post(json.toRequestBody()).build()
        OkHttpClient().newCall(request).execute().close()
    }
}
