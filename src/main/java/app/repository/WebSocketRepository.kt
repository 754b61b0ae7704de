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

    fun getConnectionState(): Flow<AvailabilityStatus>

    /** The use cases' name for [subscribe]. */
    fun subscribeOnChanel(channel: String) = subscribe(channel)

    /** The use cases' name for [getConnectionState]. */
    fun subscribeOnCentrifugeStatusUpdates(): Flow<AvailabilityStatus> = getConnectionState()
}
