/*
 * Returns the use case repository's statuses flow for the caller to collect.
 */
package app.domain.remotework

import kotlinx.coroutines.flow.Flow

class SubscribeLocalStatusesContinuation(
    val useCase: SubscribeOnLocalStatusesUpdatesUseCase,
) {
    suspend fun run(): Flow<Any?> {
        return useCase.repository.subscribeStatuses()
    }
}
