package app.domain.remotework;

import app.repository.NotificationHelper;
import app.usecase.BaseUseCase;
import app.util.DateUtils;
import kotlin.coroutines.Continuation;

public final class ChannelConfigFunction extends BaseUseCase {

	public final NotificationHelper gateway;

	public ChannelConfigFunction(NotificationHelper gateway) {
		this.gateway = gateway;
	}

	@Override
	public final Object execute(Object params, Continuation continuation) {
		// params is never read; the work gets only this use case and its gateway.
		return DateUtils.withContext(j8.e0_2.b, new SubscribeOnCentrifugeStatusUpdatesRemoteWork(this, null), continuation);
	}
}
