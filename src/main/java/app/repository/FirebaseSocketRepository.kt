package app.repository

/**
 * The push token: saved, and registered with the backend for a push topic.
 */
interface FirebaseSocketRepository {
    suspend fun subscribeOnTopic(topic: String)

    suspend fun unsubscribeFromTopic(topic: String)

    fun saveFcmToken(fcmToken: String)

    /** The use cases' name for [subscribeOnTopic]. */
    suspend fun subscribe(topic: String) = subscribeOnTopic(topic)

    /** The use cases' name for [unsubscribeFromTopic]. */
    suspend fun unsubscribe(topic: String) = unsubscribeFromTopic(topic)
}
