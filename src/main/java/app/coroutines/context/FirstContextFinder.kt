package app.coroutines.context

import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.ThreadContextElement

// Keeps the first ThreadContextElement of the context, or null if there is none
@JvmField
internal val FirstContextFinder: (ThreadContextElement<*>?, CoroutineContext.Element) -> ThreadContextElement<*>? =
    { found, element ->
        found
            ?: (element as? ThreadContextElement<*>)
    }
