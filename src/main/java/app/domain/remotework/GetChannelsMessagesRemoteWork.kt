/*
 * Fetches channel messages from the owner's repository; it needs no payload.
 */
package app.domain.remotework

class GetChannelsMessagesRemoteWork(
    private val owner: GetChannelsMessagesUseCase,
) {
    suspend operator fun invoke() = owner.repository.getChannelsMessages()
}
