package transport

import com.google.android.datatransport.Transformer

/**
 * Datatransport's Transformer from an event to the bytes that are sent.
 */
interface PayloadTransformer : Transformer<Any?, ByteArray> {
    fun serializeToBytes(data: Any?): ByteArray

    override fun apply(input: Any?): ByteArray = serializeToBytes(input)
}
