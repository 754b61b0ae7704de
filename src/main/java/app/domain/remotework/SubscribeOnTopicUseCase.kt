/*
 * Subscribes the Firebase socket repository to the request's topic, switching to the IO
 * dispatcher; execute hands its request to remoteWork.
 */
package app.domain.remotework

import app.usecase.BaseUseCase
import app.repository.FirebaseSocketRepository
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class SubscribeOnTopicUseCase(
    val repository: FirebaseSocketRepository,
) : BaseUseCase<SubscribeOnTopicUseCase.TopicRequest, Unit>() {

    class TopicRequest {
        /**
         * Fixed value: every TopicRequest carries this same topic.
         */
        val topic: String = "UPDATE_DATA"
    }

    suspend fun remoteWork(params: TopicRequest?) {
        withContext(Dispatchers.IO) {
            repository.subscribeOnTopic(params!!.topic)
        }
    }

    override suspend fun execute(params: TopicRequest) = remoteWork(params)
}
