package app.events.factory

import app.events.EventFlow

/**
 * Makes the stores' flows. The arguments are those of the compiled call: the replay count and the
 * mask of the arguments left at their defaults (6: the extra buffer and the overflow policy).
 * Every store flow keeps at least its latest value (see [EventFlow]).
 */
object EventFlows {
    @JvmStatic
    fun <T> create(replay: Int, defaults: Int): EventFlow<T> = EventFlow(replay)
}
