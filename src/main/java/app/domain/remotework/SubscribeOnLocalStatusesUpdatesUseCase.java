/*
 * Use case that starts a subscription to local status updates: each execute call ignores params
 * and runs a new SubscribeLocalStatusesContinuation through DateUtils.withContext with
 * Dispatchers.getIO().
 */
package app.domain.remotework;

import app.repository.AlarmRepository;
import app.usecase.BaseUseCase;
import app.util.DateUtils;
import kotlin.coroutines.Continuation;
import kotlinx.coroutines.Dispatchers;

public final class SubscribeOnLocalStatusesUpdatesUseCase extends BaseUseCase {

	public final AlarmRepository repository;

	public SubscribeOnLocalStatusesUpdatesUseCase(AlarmRepository repository) {
		this.repository = repository;
	}

	@Override
	public final Object execute(Object params, Continuation continuation) {
		// Because each call builds its own continuation, repeated calls run separately.
		return DateUtils.withContext(Dispatchers.getIO(), (scope, body) -> new SubscribeLocalStatusesContinuation(this).run((Continuation) body), continuation);
	}
}
