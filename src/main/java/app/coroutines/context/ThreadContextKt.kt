package app.coroutines.context

import app.alarm.repository.TaskHolder
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.ThreadContextElement

/**
 * Sentinel for a context with no ThreadContextElement. restoreThreadContext compares against it by
 * identity.
 */
internal val noThreadElements: Any = TaskHolder(10, "NO_THREAD_ELEMENTS")

internal fun updateThreadContext(context: CoroutineContext, oldState: Any?): Any? {
    // A non-null oldState is used as it is and skips counting the elements again.
    val countOrElement = oldState ?: context.fold(0, ThreadStateCounter)!!
    return when {
        countOrElement == 0 -> {
            noThreadElements
        }
        // several ThreadContextElements: collect the previous state of each of them
        countOrElement is Int -> {
            context.fold(ThreadState(context, countOrElement), ContextStateCollector)
        }
        // the single ThreadContextElement of the context
        else -> {
            (countOrElement as ThreadContextElement<*>).updateThreadContext(context)
        }
    }

}

// oldState is the value returned by updateThreadContext
internal fun restoreThreadContext(context: CoroutineContext, oldState: Any?) {
    // Nothing was updated, so there is nothing to restore.
    if (oldState === noThreadElements) return
    if (oldState is ThreadState) {
        // restore in the reverse order of the update
        for (index in oldState.elements.indices.reversed()) {
            oldState.elements[index]!!.restoreThreadContext(context, oldState.values[index])
        }
    } else {
        (context.fold(null, FirstContextFinder) as ThreadContextElement<Any?>)
            .restoreThreadContext(context, oldState)
    }
}
