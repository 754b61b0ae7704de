/*
 * Adapts a blocking InputStream to an Okio Source. Each read checks the timeout, pulls at most
 * 8192 bytes into a fresh array and appends them to the sink buffer.
 */
package streams

import java.io.InputStream
import okio.Buffer
import okio.Source
import okio.Timeout

/**
 * Okio's source over an InputStream, checking [timeout] before each read.
 */
class InputSource(private val input: InputStream, private val timeout: Timeout) : Source {
    override fun read(sink: Buffer, byteCount: Long): Long {
        if (byteCount == 0L) return 0L
        require(byteCount >= 0) { "byteCount < 0: $byteCount" }
        timeout.throwIfReached()
        val bytes = ByteArray(minOf(byteCount, 8192L).toInt())
        val read = input.read(bytes)
        // End of stream passes through as -1, and nothing is written to the sink.
        if (read == -1) return -1
        sink.write(bytes, 0, read)
        return read.toLong()
    }

    override fun close() = input.close()

    override fun timeout() = timeout

    override fun toString() = "source($input)"
}
