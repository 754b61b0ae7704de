/*
 * Fetches one region's alarm history from the owner's repository; a null payload throws when
 * invoked.
 */
package app.domain.remotework

class GetAlarmsHistoryForRegionRemoteWork(
    private val owner: GetAlarmsHistoryForRegionUseCase,
    private val payload: GetAlarmsHistoryForRegionUseCase.RegionRequest?,
) {
    suspend operator fun invoke() = owner.repository.getAlarmsHistoryForRegion(payload!!.regionId)
}
