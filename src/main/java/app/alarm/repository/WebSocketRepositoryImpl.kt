/*
 * Manages the alarm WebSocket through a Client. connect first obtains a token, fetching a new one
 * when there is no cached token or the last request is at least two hours old, sets it on the
 * client and queues a PingTask. Subscribe and unsubscribe look up the per-topic subscription while
 * holding a lock on the client's subscriptions collection. Disconnect and reconnect only queue
 * tasks on the client's executor. The token JSON and the time it was requested are kept in two
 * separate preference stores.
 */
package app.alarm.repository

import app.repository.WebSocketRepository
import app.websocket.WebsocketListener
import app.socket.Subscription
import app.socket.PingTask
import app.socket.DisconnectTask
import app.socket.ReconnectTask
import socket.SubscriptionEventListener
import app.socket.Client
import app.storage.LastRequestStore
import app.storage.TokenStore
import api.WebSocketTokenApi
import app.util.mapError
import app.websocket.WebSocketToken
import connection.AvailabilityStatus
import kotlinx.coroutines.flow.Flow

/**
 * Connects the alarm WebSocket and exposes the connection state of [WebsocketListener].
 */
class WebSocketRepositoryImpl(
    private val socketManager: Client,
    private val connectionListener: WebsocketListener,
    private val subscriptionListener: SubscriptionEventListener,
    private val tokenStore: TokenStore,
    private val timestampStore: LastRequestStore,
    private val tokenApi: WebSocketTokenApi
) : WebSocketRepository {

    /**
     * The token may need a network fetch, so both tasks are submitted only after it succeeds. The
     * token task is submitted before PingTask.
     */
    override suspend fun connect() {
        try {
            val token = getWebsocketToken().token
            socketManager.setToken(token)
            // The token is set synchronously before the ping is queued, so the task runs after
            // setToken has returned.
            socketManager.executor.submit(PingTask(socketManager, 0))
        } catch (e: Throwable) {
            throw mapError(e)
        }
    }

    /**
     * The lookup holds subscriptions. If the topic already has a subscription, that one is
     * subscribed again.
     */
    override fun subscribe(topic: String) {
        val existing = synchronized(socketManager.subscriptions) {
            socketManager.getSubscription(topic)
        }
        // A subscription is created only once per topic
        if (existing == null) {
            // Only reached when no subscription existed, so the call at the end of this method
            // does nothing in that case and the topic is subscribed once.
            val subscription = socketManager.newSubscription(topic, subscriptionListener)
            subscription.subscribe()
        }
        existing?.subscribe()
    }

    override fun unsubscribe(topic: String) {
        try {
            val subscription = synchronized(socketManager.subscriptions) {
                socketManager.getSubscription(topic)
            }
            if (subscription != null) {
                // needsResubscribe is cleared after unsubscribing. An unknown topic does nothing.
                subscription.unsubscribe(true)
                subscription.needsResubscribe = false
            }
        } catch (e: Throwable) {
            throw mapError(e)
        }
    }

    override fun disconnect() {
        try {
            // submit returns immediately. An exception thrown inside the task stays in its Future
            // and does not reach mapError, while a failure to submit does.
            socketManager.executor.submit(DisconnectTask(socketManager, 0))
        } catch (e: Throwable) {
            throw mapError(e)
        }
    }

    override fun reconnect() {
        try {
            socketManager.executor.submit(ReconnectTask(socketManager, 0))
        } catch (e: Throwable) {
            throw mapError(e)
        }
    }

    override fun subscribeOnCentrifugeStatusUpdates(): Flow<AvailabilityStatus> {
        try {
            // Each call returns the same flow from the listener, and no new listener is attached.
            return connectionListener.availabilityCallback
        } catch (e: Throwable) {
            throw mapError(e)
        }
    }

    suspend fun getWebsocketToken(): WebSocketToken {
        try {
            val cachedJson = tokenStore.preferences.getString("websocket_token", null)
            // Gson returns null for a null JSON string, so the first run finds no cached token and
            // fetches one.
            val cached = tokenStore.gson.fromJson(cachedJson, WebSocketToken::class.java)
            val lastRequestTime = timestampStore.preferences.getLong("last_token_request_time", 0L)
            // With a request at time t, a call at t + 7,199,999 ms reuses the cached token and a
            // call at t + 7,200,000 ms fetches a new one. A missing timestamp defaults to 0, which
            // always counts as expired.
            val tokenExpired = System.currentTimeMillis() - lastRequestTime >= TWO_HOURS

            return if (tokenExpired || cached == null) {
                val fresh = WebSocketToken(tokenApi.fetch().token)
                // If fetch throws, nothing is written, the old values stay and the next call tries
                // again. The token is stored before its timestamp, and both writes use
                // asynchronous apply.
                tokenStore.preferences.edit()
                    .putString("websocket_token", tokenStore.gson.toJson(fresh))
                    .apply()
                timestampStore.preferences.edit()
                    .putLong("last_token_request_time", System.currentTimeMillis())
                    .apply()
                fresh
            } else {
                cached
            }
        } catch (e: Throwable) {
            throw mapError(e)
        }
    }

    companion object {
        /**
         * 2 × 3,600,000 = 7,200,000 ms.
         */
        private const val TWO_HOURS = 2 * (60 * 60 * 1000L)
    }
}
