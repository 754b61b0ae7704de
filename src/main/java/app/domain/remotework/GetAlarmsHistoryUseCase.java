/*
 * Suspend use case for alarm history. execute casts its params to FlagRequest, then hands
 * DateUtils.withContext the IO dispatcher and a lambda that builds a GetAlarmsHistoryRemoteWork
 * from this use case and that request and invokes it.
 */
package app.domain.remotework;

import app.repository.AlarmRepository;
import app.usecase.BaseUseCase;
import app.util.DateUtils;
import kotlin.coroutines.Continuation;
import kotlinx.coroutines.Dispatchers;

public final class GetAlarmsHistoryUseCase extends BaseUseCase {

	public final AlarmRepository repository;

	public static final class FlagRequest {
		/**
		 * execute never reads force itself; the flag reaches the work only through the request
		 * object.
		 */
		public final boolean force;

		/**
		 * The no-argument form means force is false.
		 */
		public FlagRequest() {
			this(false);
		}

		public FlagRequest(boolean force) {
			this.force = force;
		}
	}

	public GetAlarmsHistoryUseCase(AlarmRepository repository) {
		this.repository = repository;
	}

	@Override
	public final Object execute(Object params, Continuation continuation) {
		// params must be a FlagRequest; any other type throws ClassCastException.
		FlagRequest request = (FlagRequest) params;
		// Returns Object because this is the JVM form of a suspend function.
		return DateUtils.withContext(Dispatchers.getIO(), (scope, body) -> new GetAlarmsHistoryRemoteWork(this, request).invoke((Continuation) body), continuation);
	}
}
