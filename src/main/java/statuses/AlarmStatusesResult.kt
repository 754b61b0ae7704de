package statuses

import app.status.AlarmStatuses

/**
 * Statuses as a repository hands them on, with the time of the request that brought them.
 */
data class AlarmStatusesResult(
    @JvmField val statuses: AlarmStatuses?,
    val lastStatusRequestTime: Long
) {
    /** The widgets' names: the time of the request, and the statuses. */
    @JvmField
    val lastUpdate: Long? = lastStatusRequestTime

    @JvmField
    val alarmStatuses: AlarmStatuses? = statuses
}
