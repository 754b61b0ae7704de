/*
 * Use case that looks up alarm history for one region: execute takes a RegionRequest, builds a
 * GetAlarmsHistoryForRegionRemoteWork for it and invokes it through DateUtils.withContext with the
 * IO dispatcher.
 */
package app.domain.remotework;

import app.repository.AlarmRepository;
import app.usecase.BaseUseCase;
import app.util.DateUtils;
import kotlin.coroutines.Continuation;
import kotlinx.coroutines.Dispatchers;

public final class GetAlarmsHistoryForRegionUseCase extends BaseUseCase {

	public final AlarmRepository repository;

	public static final class RegionRequest {
		public final String regionId;

		public RegionRequest(String regionId) {
			this.regionId = regionId;
		}
	}

	public GetAlarmsHistoryForRegionUseCase(AlarmRepository repository) {
		this.repository = repository;
	}

	@Override
	public final Object execute(Object params, Continuation continuation) {
		// Any params that are not a RegionRequest throw ClassCastException here, and regionId is
		// passed on unchecked, even when it is null.
		RegionRequest request = (RegionRequest) params;
		return DateUtils.withContext(Dispatchers.getIO(), (scope, body) -> new GetAlarmsHistoryForRegionRemoteWork(this, request).invoke((Continuation) body), continuation);
	}
}
