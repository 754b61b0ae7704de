/*
 * Requests alarm history using the payload's force flag; a null payload throws.
 */
package app.domain.remotework

class GetAlarmsHistoryRemoteWork(
    private val owner: GetAlarmsHistoryUseCase,
    private val payload: GetAlarmsHistoryUseCase.FlagRequest?,
) {
    suspend operator fun invoke() = owner.repository.getAlarmsHistory(payload!!.force)
}
