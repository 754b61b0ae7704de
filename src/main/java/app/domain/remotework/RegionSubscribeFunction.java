package app.domain.remotework;

import app.repository.AlarmRepository;
import app.usecase.BaseUseCase;
import app.util.DateUtils;
import kotlin.coroutines.Continuation;
import kotlinx.coroutines.Dispatchers;

public final class RegionSubscribeFunction extends BaseUseCase {

	public final AlarmRepository repository;

	public static final class RegionRequest {
		public final String regionId;

		/**
		 * regionId is not checked here, so it may be null or empty.
		 */
		public RegionRequest(String regionId) {
			this.regionId = regionId;
		}
	}

	public RegionSubscribeFunction(AlarmRepository repository) {
		this.repository = repository;
	}

	@Override
	public final Object execute(Object params, Continuation continuation) {
		// params must be a RegionRequest; any other type throws ClassCastException.
		RegionRequest regionRequest = (RegionRequest) params;
		return DateUtils.withContext(Dispatchers.getIO(), (scope, body) -> new GetAlarmsHistoryForRegionRemoteWork(this, regionRequest).invoke((Continuation) body), continuation);
	}
}
