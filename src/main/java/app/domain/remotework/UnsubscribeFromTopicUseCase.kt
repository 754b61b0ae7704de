/*
 * Unsubscribes the Firebase repository from a topic on the IO dispatcher, as this use case's
 * remote step.
 */
package app.domain.remotework

import app.repository.FirebaseSocketRepository
import app.domain.UseCase
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class UnsubscribeFromTopicUseCase(
    private val repository: FirebaseSocketRepository
) : UseCase<UnsubscribeFromTopicUseCase.TopicParams, Unit>() {

    override suspend fun remoteWork(params: TopicParams?) = withContext(Dispatchers.IO) {
        repository.unsubscribeFromTopic(params!!.topic)
    }

    class TopicParams {
        /**
         * The topic is fixed, so every TopicParams instance names the same topic and callers
         * cannot choose another.
         */
        val topic = "UPDATE_DATA"
    }
}
