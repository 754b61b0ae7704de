package handler.tasks;

import kotlinx.coroutines.CancellableContinuation;

import kotlin.Unit;

public final class NotifyTask implements Runnable {

	public final CancellableContinuation dispatcher;
	public final HandlerDispatcher target;

	public NotifyTask(final CancellableContinuation dispatcher, final HandlerDispatcher target) {
		this.dispatcher = dispatcher;
		this.target = target;
	}

	@Override
	public final void run() {
		this.dispatcher.resumeUndispatched(this.target, Unit.INSTANCE);
	}
}
