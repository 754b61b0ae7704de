/*
 * Kotlin one-argument lambda that unposts a pending Runnable from a dispatcher's handler.
 */
package handler.tasks;

import kotlin.jvm.internal.Lambda;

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
		// The argument is ignored; removing the exact posted instance keeps it from running later.
		this.host.handler.removeCallbacks(this.callback);
		return Unit.INSTANCE;
	}
}
