package app.alarm.repository

import app.repository.FirebaseSocketRepository
import api.TopicSubscriber
import app.storage.TokenStore
import app.util.mapError

/**
 * Passes the locally stored FCM token to [TopicSubscriber] when the topic is
 * [FIREBASE_SOCKET_TOPIC].
 */
class FirebaseSocketRepositoryImpl(
    private val topicSubscriber: TopicSubscriber,
    private val tokenStore: TokenStore
) : FirebaseSocketRepository {

    /**
     * Any topic other than FIREBASE_SOCKET_TOPIC is ignored. With no stored token, the subscriber
     * is never called.
     */
    override suspend fun subscribeOnTopic(topic: String) {
        try {
            if (topic != FIREBASE_SOCKET_TOPIC) return
            tokenStore.preferences.getString("fcm_token", null)?.let { topicSubscriber.subscribe(it) }
        } catch (e: Throwable) {
            throw mapError(e)
        }
    }

    /**
     * With apply(), the value is visible in memory right away, so a subscribe call started once
     * this one has returned reads the new token.
     */
    override fun saveFcmToken(fcmToken: String) {
        try {
            tokenStore.preferences.edit().putString("fcm_token", fcmToken).apply()
        } catch (e: Throwable) {
            throw mapError(e)
        }
    }

    override suspend fun unsubscribeFromTopic(topic: String) {
        try {
            if (topic != FIREBASE_SOCKET_TOPIC) return
            tokenStore.preferences.getString("fcm_token", null)?.let { topicSubscriber.unsubscribe(it) }
        } catch (e: Throwable) {
            throw mapError(e)
        }
    }

    companion object {
        private const val FIREBASE_SOCKET_TOPIC = "UPDATE_DATA"
    }
}
