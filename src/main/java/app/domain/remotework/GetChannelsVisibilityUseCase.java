/*
 * Suspend use case for channel visibility that ignores its params. DateUtils.withContext gets the
 * IO dispatcher and a lambda that builds a new GetChannelsVisibilityRemoteWork from this use case
 * and invokes it.
 */
package app.domain.remotework;

import app.repository.ChannelRepository;
import app.usecase.BaseUseCase;
import app.util.DateUtils;
import kotlin.coroutines.Continuation;
import kotlinx.coroutines.Dispatchers;

public final class GetChannelsVisibilityUseCase extends BaseUseCase {

	/**
	 * Final, so it is set only by the constructor.
	 */
	public final ChannelRepository repository;

	public GetChannelsVisibilityUseCase(ChannelRepository repository) {
		this.repository = repository;
	}

	@Override
	public final Object execute(Object params, Continuation continuation) {
		// params is never read; the work gets this use case and its repository.
		return DateUtils.withContext(Dispatchers.getIO(), (scope, body) -> new GetChannelsVisibilityRemoteWork(this).invoke((Continuation) body), continuation);
	}
}
