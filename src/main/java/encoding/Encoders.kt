package encoding

import com.google.firebase.messaging.reporting.MessagingClientEventExtension

/**
 * The encoders of the client events: DEFAULT writes a Firebase Messaging client event as the
 * protobuf bytes that the library itself writes for it.
 */
object Encoders {
    @JvmField
    val DEFAULT = PayloadEncoder { event, outputStream -> (event as MessagingClientEventExtension).writeTo(outputStream) }
}
