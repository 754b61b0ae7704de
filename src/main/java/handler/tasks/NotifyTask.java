package handler.tasks;

import j8.f_2;
import j8.g_2;

import o7.Unit;

public final class NotifyTask implements Runnable {

	public final f_2 dispatcher;
	public final HandlerDispatcher target;

	public NotifyTask(final g_2 dispatcher, final HandlerDispatcher target) {
		this.dispatcher = dispatcher;
		this.target = target;
	}

	@Override
	public final void run() {
		this.dispatcher.d(this.target, Unit.a);
	}
}
