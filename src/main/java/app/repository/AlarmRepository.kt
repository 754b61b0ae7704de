package app.repository

import app.alarm.HistoryAlarm
import app.status.AlarmStatuses
import kotlinx.coroutines.flow.Flow
import statuses.AlarmStatusesResult

/**
 * Region statuses and alarm history, from the backend and from the local cache.
 */
interface AlarmRepository {
    suspend fun getAlarmsHistoryForRegion(regionId: String): List<HistoryAlarm>?

    suspend fun getAlarmsHistory(force: Boolean): List<HistoryAlarm>?

    suspend fun getRegionsStatuses(force: Boolean): AlarmStatusesResult

    fun getLastUpdate(): Long

    fun subscribeHistory(): Flow<List<HistoryAlarm>>

    fun subscribeStatuses(): Flow<AlarmStatuses>
}
