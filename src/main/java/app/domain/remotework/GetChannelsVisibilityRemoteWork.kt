/*
 * Fetches channel visibility from the owner's repository; it needs no payload.
 */
package app.domain.remotework

class GetChannelsVisibilityRemoteWork(
    private val owner: GetChannelsVisibilityUseCase,
) {
    suspend operator fun invoke() = owner.repository.getChannelsVisibility()
}
