/*
 * Unsubscribes the web socket repository from the requested channel on the IO dispatcher; execute
 * forwards its request to remoteWork.
 */
package app.domain.remotework

import app.usecase.BaseUseCase
import app.repository.WebSocketRepository
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class UnsubscribeFromChannelUseCase(
    val repository: WebSocketRepository,
) : BaseUseCase<UnsubscribeFromChannelUseCase.ChannelRequest, Unit>() {

    class ChannelRequest(
        val chanel: String
    )

    /**
     * A null request throws here; execute always passes a non-null one.
     */
    suspend fun remoteWork(params: ChannelRequest?) {
        withContext(Dispatchers.IO) {
            repository.unsubscribe(params!!.chanel)
        }
    }

    override suspend fun execute(params: ChannelRequest) = remoteWork(params)
}
