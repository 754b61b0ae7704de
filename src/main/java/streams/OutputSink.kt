/*
 * Adapts a blocking OutputStream to an Okio Sink. A write drains the requested bytes from the
 * buffer in chunks of at most 8192, checking the timeout before each chunk.
 */
package streams

import java.io.OutputStream
import okio.Buffer
import okio.Sink
import okio.Timeout

/**
 * Okio's sink over an OutputStream, checking [timeout] before each write.
 */
class OutputSink(private val out: OutputStream, private val timeout: Timeout) : Sink {
    override fun write(source: Buffer, byteCount: Long) {
        // The count may not exceed what the buffer holds. For example, 20000 bytes go out as 8192,
        // 8192 and then 3616.
        require(byteCount in 0..source.size) { "byteCount: $byteCount" }
        var remaining = byteCount
        while (remaining > 0) {
            timeout.throwIfReached()
            val toCopy = minOf(remaining, 8192L).toInt()
            out.write(source.readByteArray(toCopy.toLong()))
            remaining -= toCopy
        }
    }

    override fun flush() = out.flush()

    override fun timeout(): Timeout = timeout

    override fun close() = out.close()

    override fun toString() = "sink($out)"
}
