package app.repository

import connection.AvailabilityStatus
import kotlinx.coroutines.flow.Flow

/**
 * The live feed's socket: connection, channel subscriptions and the connection's availability.
 */
interface WebSocketRepository {
    suspend fun connect()

    fun disconnect()

    fun subscribe(topic: String)

    fun unsubscribe(topic: String)

    fun reconnect()

    fun subscribeOnCentrifugeStatusUpdates(): Flow<AvailabilityStatus>
}
