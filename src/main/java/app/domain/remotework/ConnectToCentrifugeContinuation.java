/*
 * Continuation that links ConnectToCentrifugeUseCase.remoteWork to its resumption: when resumed,
 * invokeSuspend stores the value in result, flags label and calls remoteWork again with this same
 * object.
 */
package app.domain.remotework;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.jvm.internal.DebugMetadata;

/**
 * Продовження корутини підключення до центрифуги
 */
@DebugMetadata(c = "com.stfalcon.ukrainealarm.domain.usecases.ConnectToCentrifugeUseCase", f = "ConnectToCentrifugeUseCase.kt", l = {12}, m = "remoteWork")
public final class ConnectToCentrifugeContinuation extends ContinuationImpl {
	public Object result;
	public int label;
	public final ConnectToCentrifugeUseCase useCase;

	public ConnectToCentrifugeContinuation(ConnectToCentrifugeUseCase useCase, Continuation<? super ConnectToCentrifugeContinuation> continuation) {
		super((Continuation) continuation);
		this.useCase = useCase;
	}

	@Override
	public final Object invokeSuspend(Object obj) {
		this.result = obj;
		// Sets only the sign bit and leaves the lower bits of label unchanged, so the flag and any
		// value already held there share one int.
		this.label |= Integer.MIN_VALUE;
		return this.useCase.remoteWork(this);
	}
}
