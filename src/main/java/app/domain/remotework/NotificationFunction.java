package app.domain.remotework;

import app.repository.AlarmRepository;
import app.usecase.BaseUseCase;
import app.util.DateUtils;
import kotlin.coroutines.Continuation;

public final class NotificationFunction extends BaseUseCase {

	public final AlarmRepository repository;

	public NotificationFunction(AlarmRepository repository) {
		this.repository = repository;
	}

	@Override
	public final Object execute(Object params, Continuation continuation) {
		// params is never read; the work gets this use case and its repository.
		return DateUtils.withContext(j8.e0_2.b, new GetLastUpdateRemoteWork(this, null), continuation);
	}
}
