/*
 * Requests region statuses using the payload's force flag; invoking with a null payload throws.
 */
package app.domain.remotework

class GetRegionsStatusesRemoteWork(
    private val owner: GetRegionsStatusesUseCase,
    private val payload: GetRegionsStatusesUseCase.ToggleRequest?,
) {
    suspend operator fun invoke() = owner.repository.getRegionsStatuses(payload!!.force)
}
