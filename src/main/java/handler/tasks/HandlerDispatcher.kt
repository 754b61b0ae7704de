package handler.tasks

import android.os.Handler
import android.os.Looper
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CancellableContinuation
import kotlinx.coroutines.MainCoroutineDispatcher

/**
 * kotlinx's HandlerContext: a main dispatcher that runs its blocks on a Handler, and resumes a
 * delay() from the Handler too, taking the resume off the Handler when the delay is cancelled.
 */
class HandlerDispatcher(@JvmField val handler: Handler) : ScopedDispatcherBase() {
    override val immediate: MainCoroutineDispatcher
        get() = this

    override fun isDispatchNeeded(context: CoroutineContext): Boolean = Looper.myLooper() != handler.looper

    override fun dispatch(context: CoroutineContext, block: Runnable) {
        handler.post(block)
    }

    @Suppress("UNCHECKED_CAST")
    override fun scheduleResumeAfterDelay(timeMillis: Long, continuation: CancellableContinuation<Unit>) {
        val block = NotifyTask(continuation, this)
        handler.postDelayed(block, timeMillis.coerceAtMost(Long.MAX_VALUE / 2))
        continuation.invokeOnCancellation(CancelCallbackAction(this, block) as (Throwable?) -> Unit)
    }
}
