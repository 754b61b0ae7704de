/*
 * Use case that, on each execute call, runs a new ChangeChannelVisibilityContinuation for the
 * given SubscribeChannelRequest through DateUtils.withContext with Dispatchers.getIO(), and passes
 * along the caller's continuation.
 */
package app.domain.remotework;

import app.channel.ChannelType;
import app.repository.ChannelRepository;
import app.usecase.BaseUseCase;
import app.util.DateUtils;
import kotlin.coroutines.Continuation;
import kotlinx.coroutines.Dispatchers;

public final class ChangeChannelVisibilityUseCase extends BaseUseCase {

	public final ChannelRepository repository;

	public static final class SubscribeChannelRequest {
		public final ChannelType channel;

		public SubscribeChannelRequest(ChannelType channel) {
			this.channel = channel;
		}
	}

	public ChangeChannelVisibilityUseCase(ChannelRepository repository) {
		this.repository = repository;
	}

	@Override
	public final Object execute(Object params, Continuation continuation) {
		// Params of any other type throw ClassCastException here, while null passes the cast and
		// reaches the continuation as a null request.
		SubscribeChannelRequest request = (SubscribeChannelRequest) params;
		return DateUtils.withContext(Dispatchers.getIO(), (scope, body) -> new ChangeChannelVisibilityContinuation(this, request).run((Continuation) body), continuation);
	}
}
