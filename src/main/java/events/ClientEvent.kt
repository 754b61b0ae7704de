package events

/** Firebase Messaging's client event, as it is logged. */
typealias ClientEvent = com.google.firebase.messaging.reporting.MessagingClientEventExtension
