package streams

import java.net.Socket
import java.net.SocketTimeoutException
import java.util.logging.Level
import okio.AsyncTimeout

/**
 * Okio's socket timeout: when it fires, the socket is closed, which ends the blocked read or write.
 */
class SocketTimeout(private val socket: Socket) : AsyncTimeout() {
    override fun newTimeoutException(cause: java.io.IOException?): java.io.IOException {
        val exception = SocketTimeoutException("timeout")
        if (cause != null) exception.initCause(cause)
        return exception
    }

    override fun timedOut() {
        try {
            socket.close()
        } catch (e: Exception) {
            StreamLogging.logger.log(Level.WARNING, "Failed to close timed out socket $socket", e)
        }
    }
}
