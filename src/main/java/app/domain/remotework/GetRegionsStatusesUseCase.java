/*
 * Suspend use case for region statuses. execute casts its params to ToggleRequest, then passes
 * DateUtils.withContext the IO dispatcher and a lambda that builds a GetRegionsStatusesRemoteWork
 * from this use case and that request and invokes it.
 */
package app.domain.remotework;

import app.repository.AlarmRepository;
import app.usecase.BaseUseCase;
import app.util.DateUtils;
import kotlin.coroutines.Continuation;
import kotlinx.coroutines.Dispatchers;

public final class GetRegionsStatusesUseCase extends BaseUseCase {

	public final AlarmRepository repository;

	public static final class ToggleRequest {
		/**
		 * execute never reads force itself; the flag reaches the work only through the request
		 * object.
		 */
		public final boolean force;

		/**
		 * The no-argument form means force is false.
		 */
		public ToggleRequest() {
			this(false);
		}

		public ToggleRequest(boolean force) {
			this.force = force;
		}
	}

	public GetRegionsStatusesUseCase(AlarmRepository repository) {
		this.repository = repository;
	}

	@Override
	public final Object execute(Object params, Continuation continuation) {
		// params must be a ToggleRequest; any other type throws ClassCastException.
		ToggleRequest request = (ToggleRequest) params;
		// Returns Object because this is the JVM form of a suspend function.
		return DateUtils.withContext(Dispatchers.getIO(), (scope, body) -> new GetRegionsStatusesRemoteWork(this, request).invoke((Continuation) body), continuation);
	}
}
