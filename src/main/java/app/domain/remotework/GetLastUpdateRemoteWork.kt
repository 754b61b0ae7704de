/*
 * Fetches the last-update value from the owner's repository; it needs no payload.
 */
package app.domain.remotework

class GetLastUpdateRemoteWork(
    private val owner: GetLastUpdateUseCase,
) {
    suspend operator fun invoke() = owner.repository.getLastUpdate()
}
