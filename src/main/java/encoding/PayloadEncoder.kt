package encoding

import java.io.IOException
import java.io.OutputStream

/**
 * Writes an event in its wire form to a stream.
 */
fun interface PayloadEncoder {
    @Throws(IOException::class)
    fun encode(event: Any, outputStream: OutputStream)
}
