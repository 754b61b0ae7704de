/*
 * Fold step over a coroutine context that applies each ThreadContextElement to the current thread;
 * other elements pass the state through unchanged.
 */
package app.coroutines.context

import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.ThreadContextElement

@JvmField
internal val ContextStateCollector: (ThreadState, CoroutineContext.Element) -> ThreadState =
    { state: ThreadState, element: CoroutineContext.Element ->
        when (element) {
            is ThreadContextElement<*> -> {
                state.apply {
                    // saves the previous value next to its element, to restore it later
                    val previousValue = element.updateThreadContext(context)
                    values[index] = previousValue
                    elements[index] = element
                    // Moves to the next slot, so the arrays fill in fold order.
                    index++
                }
            }
        }
        state
    }
