/*
 * Returns the history flow from the use case's repository, without collecting it.
 */
package app.domain.remotework

import kotlinx.coroutines.flow.Flow

class SubscribeLocalHistoryContinuation(
    val useCase: SubscribeOnLocalHistoryUpdatesUseCase,
) {
    suspend fun run(): Flow<List<Any?>> {
        return useCase.repository.subscribeHistory()
    }
}
