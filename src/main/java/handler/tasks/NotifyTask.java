/*
 * Runnable that resumes a waiting coroutine continuation with Unit when run.
 */
package handler.tasks;

import kotlinx.coroutines.CancellableContinuation;

import kotlin.Unit;

public final class NotifyTask implements Runnable {

	public final CancellableContinuation continuation;
	public final HandlerDispatcher handlerDispatcher;

	public NotifyTask(final CancellableContinuation continuation, final HandlerDispatcher handlerDispatcher) {
		this.continuation = continuation;
		this.handlerDispatcher = handlerDispatcher;
	}

	@Override
	public final void run() {
		// Passing this dispatcher to resumeUndispatched resumes in place instead of posting the
		// continuation through the same dispatcher again.
		this.continuation.resumeUndispatched(this.handlerDispatcher, Unit.INSTANCE);
	}
}
