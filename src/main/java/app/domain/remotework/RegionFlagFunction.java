package app.domain.remotework;

import app.repository.AlarmRepository;
import app.usecase.BaseUseCase;
import app.util.DateUtils;
import kotlin.coroutines.Continuation;
import kotlinx.coroutines.Dispatchers;

public final class RegionFlagFunction extends BaseUseCase {

	public final AlarmRepository repository;

	public static final class FlagRequest {
		public final boolean enabled;

		/**
		 * The no-argument form means enabled is false.
		 */
		public FlagRequest() {
			this(false);
		}

		public FlagRequest(boolean enabled) {
			this.enabled = enabled;
		}
	}

	public RegionFlagFunction(AlarmRepository repository) {
		this.repository = repository;
	}

	@Override
	public final Object execute(Object params, Continuation continuation) {
		// params must be a FlagRequest; any other type throws ClassCastException.
		FlagRequest flagRequest = (FlagRequest) params;
		return DateUtils.withContext(Dispatchers.getIO(), (scope, body) -> new GetAlarmsHistoryRemoteWork(this, flagRequest).invoke((Continuation) body), continuation);
	}
}
