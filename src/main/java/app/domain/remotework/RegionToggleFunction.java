package app.domain.remotework;

import app.repository.AlarmRepository;
import app.usecase.BaseUseCase;
import app.util.DateUtils;
import kotlin.coroutines.Continuation;
import kotlinx.coroutines.Dispatchers;

public final class RegionToggleFunction extends BaseUseCase {

	public final AlarmRepository repository;

	public static final class ToggleRequest {
		public final boolean enabled;

		/**
		 * The no-argument form means enabled is false.
		 */
		public ToggleRequest() {
			this(false);
		}

		public ToggleRequest(boolean enabled) {
			this.enabled = enabled;
		}
	}

	public RegionToggleFunction(AlarmRepository repository) {
		this.repository = repository;
	}

	@Override
	public final Object execute(Object params, Continuation continuation) {
		// params must be a ToggleRequest; any other type throws ClassCastException.
		ToggleRequest toggleRequest = (ToggleRequest) params;
		return DateUtils.withContext(Dispatchers.getIO(), (scope, body) -> new GetRegionsStatusesRemoteWork(this, toggleRequest).invoke((Continuation) body), continuation);
	}
}
