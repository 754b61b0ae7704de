/*
 * Use case that ignores its params and, on each call, invokes a new GetLastUpdateRemoteWork bound
 * to this instance through DateUtils.withContext with Dispatchers.getIO().
 */
package app.domain.remotework;

import app.repository.AlarmRepository;
import app.usecase.BaseUseCase;
import app.util.DateUtils;
import kotlin.coroutines.Continuation;
import kotlinx.coroutines.Dispatchers;

public final class GetLastUpdateUseCase extends BaseUseCase {

	public final AlarmRepository repository;

	public GetLastUpdateUseCase(AlarmRepository repository) {
		this.repository = repository;
	}

	@Override
	public final Object execute(Object params, Continuation continuation) {
		// The params argument is never read, so callers may pass anything, including null.
		return DateUtils.withContext(Dispatchers.getIO(), (scope, body) -> new GetLastUpdateRemoteWork(this).invoke((Continuation) body), continuation);
	}
}
