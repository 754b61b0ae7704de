package handler.tasks;

import app.util.Lambda;

import android.os.Handler;

import kotlin.Unit;

import kotlin.jvm.functions.Function1;

public final class CancelCallbackAction extends Lambda implements Function1 {

	public final HandlerDispatcher host;
	public final Runnable callback;

	public CancelCallbackAction(final HandlerDispatcher host, final NotifyTask callback) {
		super(1);
		this.host = host;
		this.callback = callback;
	}

	@Override
	public final Object invoke(final Object arg) {
		final Throwable exception = (Throwable) arg;
		final Handler handler = this.host.handler;
		final Runnable what = this.callback;
		handler.removeCallbacks(what);
		return Unit.INSTANCE;
	}
}
