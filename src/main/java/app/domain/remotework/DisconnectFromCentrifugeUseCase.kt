/*
 * Disconnects the web socket repository, running the call on the IO dispatcher; execute ignores
 * its Unit argument and just calls remoteWork.
 */
package app.domain.remotework

import app.usecase.BaseUseCase
import app.repository.WebSocketRepository
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class DisconnectFromCentrifugeUseCase(
    val repository: WebSocketRepository,
) : BaseUseCase<Unit, Unit>() {

    suspend fun remoteWork() {
        withContext(Dispatchers.IO) {
            repository.disconnect()
        }
    }

    override suspend fun execute(params: Unit) = remoteWork()
}
