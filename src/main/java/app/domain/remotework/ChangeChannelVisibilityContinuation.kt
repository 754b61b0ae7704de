/*
 * Changes the stored request's channel visibility through the use case's repository; a null
 * request throws.
 */
package app.domain.remotework

class ChangeChannelVisibilityContinuation(
    val useCase: ChangeChannelVisibilityUseCase,
    val request: ChangeChannelVisibilityUseCase.SubscribeChannelRequest?
) {
    suspend fun run() = useCase.repository.changeVisibility(request!!.channel)
}
