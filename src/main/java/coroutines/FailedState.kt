package coroutines

/**
 * kotlinx.coroutines' CompletedExceptionally (internal to that library): the state of a job or
 * result that failed with [cause].
 */
open class FailedState(@JvmField val cause: Throwable) {
    override fun toString(): String = "FailedState[$cause]"
}
