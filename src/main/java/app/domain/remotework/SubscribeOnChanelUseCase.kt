/*
 * Subscribes the websocket repository to the channel named in the params, running the call on the
 * IO dispatcher.
 */
package app.domain.remotework

import app.repository.WebSocketRepository
import app.domain.UseCase
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class SubscribeOnChanelUseCase(
    private val repository: WebSocketRepository
) : UseCase<SubscribeOnChanelUseCase.ChanelParams, Unit>() {

    /**
     * Null params throw a NullPointerException inside the IO context.
     */
    override suspend fun remoteWork(params: ChanelParams?) = withContext(Dispatchers.IO) {
        repository.subscribe(params!!.chanel)
    }

    class ChanelParams(
        val chanel: String
    )
}
