package app.events

import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow

/**
 * The flow a local store publishes its latest value to, and that the repositories hand out.
 *
 * It is a MutableSharedFlow that keeps the last value, so a collector that starts after a value
 * was published still gets it, and a publish never fails while a collector is busy (the newest
 * value replaces one not yet taken). Unlike a plain StateFlow it has no value before the first
 * publish, so a collector never gets a made-up first value. It is also a [MutableStateFlow], the
 * type the channel repository hands out; [value] is the last published value (null before any). The socket
 * listeners publish to it as a MutableSharedFlow.
 */
class EventFlow<T> internal constructor(replay: Int) : MutableStateFlow<T> {

    private val flow = MutableSharedFlow<T>(maxOf(replay, 1), 0, BufferOverflow.DROP_OLDEST)

    /** Publishes [value] to the collectors and keeps it as the latest. */
    fun publish(value: T) {
        flow.tryEmit(value)
    }

    @Suppress("UNCHECKED_CAST")
    override var value: T
        get() = flow.replayCache.lastOrNull() as T
        set(value) = publish(value)

    override fun compareAndSet(expect: T, update: T): Boolean = synchronized(this) {
        if (value != expect) return false
        publish(update)
        true
    }

    override val replayCache: List<T>
        get() = flow.replayCache

    override val subscriptionCount: StateFlow<Int>
        get() = flow.subscriptionCount

    override suspend fun emit(value: T) = flow.emit(value)

    override fun tryEmit(value: T): Boolean = flow.tryEmit(value)

    @OptIn(ExperimentalCoroutinesApi::class)
    override fun resetReplayCache() = flow.resetReplayCache()

    override suspend fun collect(collector: FlowCollector<T>): Nothing = flow.collect(collector)
}
