/*
 * Subscribes to channel visibility updates through the owner's repository; it needs no payload.
 */
package app.domain.remotework

class SubscribeOnChannelsVisibilityUpdatesRemoteWork(
    private val owner: SubscribeOnChannelsVisibilityUpdatesUseCase,
) {
    suspend operator fun invoke() = owner.repository.subscribeOnChannelsVisibilityUpdates()
}
