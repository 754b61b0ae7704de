package events

import kotlinx.coroutines.flow.MutableSharedFlow

/**
 * The hot stream that the socket listeners publish the connection's availability to, under the listeners' name.
 * It is the same thing as the stores' [app.events.EventFlow], which implements it (the app makes one with
 * EventFlows.create(0, 6)); from Java it is published to with tryEmit.
 */
interface Emitter<T> : MutableSharedFlow<T>
