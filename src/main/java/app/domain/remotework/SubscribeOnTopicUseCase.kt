package app.domain.remotework

import app.base.BaseUseCase
import app.data.repository.FirebaseSocketRepository
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class SubscribeOnTopicUseCase(
    val useCase: FirebaseSocketRepository,
) : BaseUseCase<SubscribeOnTopicUseCase.TopicRequest, Unit>() {

    class TopicRequest {
        /**
         * Fixed value, so every request subscribes to the same topic.
         */
        val topic: String = "UPDATE_DATA"
    }

    suspend fun remoteWork(u: TopicRequest?) {
        withContext(Dispatchers.IO) {
            // A null request throws NullPointerException. execute always passes a non-null one.
            useCase.subscribe(u!!.topic)
        }
    }

    override suspend fun execute(u: TopicRequest) = remoteWork(u)
}
