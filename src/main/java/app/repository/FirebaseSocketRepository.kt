package app.repository

/**
 * The push token: saved, and registered with the backend for a push topic.
 */
interface FirebaseSocketRepository {
    suspend fun subscribeOnTopic(topic: String)

    suspend fun unsubscribeFromTopic(topic: String)

    fun saveFcmToken(fcmToken: String)
}
