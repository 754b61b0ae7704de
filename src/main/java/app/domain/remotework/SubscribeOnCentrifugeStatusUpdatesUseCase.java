/*
 * Suspend use case that ignores its params. It passes DateUtils.withContext the IO dispatcher and
 * a lambda that builds a SubscribeOnCentrifugeStatusUpdatesRemoteWork from this use case and
 * invokes it.
 */
package app.domain.remotework;

import app.repository.WebSocketRepository;
import app.usecase.BaseUseCase;
import app.util.DateUtils;
import kotlin.coroutines.Continuation;
import kotlinx.coroutines.Dispatchers;

public final class SubscribeOnCentrifugeStatusUpdatesUseCase extends BaseUseCase {

	/**
	 * Typed as the WebSocketRepository interface; final, so it is set only by the constructor.
	 */
	public final WebSocketRepository gateway;

	public SubscribeOnCentrifugeStatusUpdatesUseCase(WebSocketRepository gateway) {
		this.gateway = gateway;
	}

	@Override
	public final Object execute(Object params, Continuation continuation) {
		// params is never read; the work gets only this use case and its gateway.
		return DateUtils.withContext(Dispatchers.getIO(), (scope, body) -> new SubscribeOnCentrifugeStatusUpdatesRemoteWork(this).invoke((Continuation) body), continuation);
	}
}
