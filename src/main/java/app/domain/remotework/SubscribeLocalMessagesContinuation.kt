/*
 * Returns the use case repository's message flow; collection is left to the caller.
 */
package app.domain.remotework

import kotlinx.coroutines.flow.Flow

class SubscribeLocalMessagesContinuation(
    val useCase: SubscribeOnLocalChannelsMessagesUpdatesUseCase,
) {
    suspend fun run(): Flow<Any?> {
        return useCase.repository.subscribeMessages()
    }
}
