package app.coroutines.context

import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.ThreadContextElement

// Yields the element itself when the context holds a single ThreadContextElement, else their count
@JvmField
internal val ThreadStateCounter: (Any?, CoroutineContext.Element) -> Any? = { countOrElement, element ->
    when (element) {
        is ThreadContextElement<*> -> {
            // The first element replaces the initial 0. A second turns it into 2, and each further
            // one adds 1.
            val effCount = (countOrElement as? Int ?: 1)
            if (effCount == 0) element else effCount + 1
        }
        else -> countOrElement
    }
}
