/*
 * Starts the owner gateway's Centrifuge status-update subscription; it needs no payload.
 */
package app.domain.remotework

class SubscribeOnCentrifugeStatusUpdatesRemoteWork(
    private val owner: SubscribeOnCentrifugeStatusUpdatesUseCase,
) {
    suspend operator fun invoke() = owner.gateway.subscribeOnCentrifugeStatusUpdates()
}
