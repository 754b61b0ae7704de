package app.usecase

import callbacks.ResultCallbacks
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlin.coroutines.cancellation.CancellationException

/**
 * A use case: one piece of work on a repository, run by [execute] with its params.
 */
abstract class BaseUseCase<P, R> {

    abstract suspend fun execute(params: P): R

    /**
     * Launches the work in [scope], reports loading on and off, and hands the result or the
     * failure to [callbacks]. Null params stand for a use case that takes none (P = Unit).
     */
    fun execute(scope: CoroutineScope, callbacks: ResultCallbacks<R>, params: P?): Job = scope.launch {
        callbacks.onLoading?.invoke(true)
        try {
            @Suppress("UNCHECKED_CAST")
            val result = execute((params ?: Unit) as P)
            callbacks.onLoading?.invoke(false)
            callbacks.onSuccess?.invoke(result)
        } catch (cancelled: CancellationException) {
            throw cancelled
        } catch (error: Throwable) {
            callbacks.onLoading?.invoke(false)
            callbacks.fail(error)
        }
    }
}
