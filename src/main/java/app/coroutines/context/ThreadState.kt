package app.coroutines.context

import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.ThreadContextElement

/**
 * kotlinx's ThreadState: the thread context elements of a context and the values each one
 * replaced, to be put back in reverse order.
 */
internal class ThreadState(@JvmField val context: CoroutineContext, n: Int) {
    @JvmField
    val values = arrayOfNulls<Any?>(n)

    @JvmField
    val elements = Elements(n)

    @JvmField
    var index = 0

    /** The elements, taken whatever their state type and restored with the value they returned. */
    class Elements(n: Int) {
        private val array = arrayOfNulls<ThreadContextElement<Any?>>(n)

        val indices: IntRange get() = array.indices

        operator fun get(index: Int): ThreadContextElement<Any?>? = array[index]

        @Suppress("UNCHECKED_CAST")
        operator fun set(index: Int, element: ThreadContextElement<*>) {
            array[index] = element as ThreadContextElement<Any?>
        }
    }
}
