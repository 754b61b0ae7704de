/*
 * Serves alarm history and region alarm statuses from AlarmApi, caching them as JSON in the
 * AlarmProvider's preferences. Unforced status and history loads skip the network when a cache
 * exists and the last request, timed in LastRequestStore, was under 60 seconds ago. Before
 * statuses are cached, linkCommunities stamps community alerts with district and state ids from
 * RegionsLoader's tree. The subscribe methods return the provider's flows seeded with cached
 * values, and failures are rethrown as whatever mapError returns.
 */
package app.alarm.repository

import app.alarm.HistoryAlarm
import app.alerts.AlarmResponse
import app.alerts.HistoryAlarm.Mapper as HistoryAlarmMapper
import app.alerts.RegionsStatusesResponse
import api.AlarmApi
import app.repository.AlarmRepository
import app.util.mapError
import extensions.findDistrictByChild
import extensions.findStateByChild
import statuses.AlarmStatusesResult
import region.RegionType
import app.storage.AlarmProvider
import app.storage.LastRequestStore
import app.storage.RegionsLoader

internal class AlarmRepositoryImpl(
    private val api: AlarmApi,
    private val cache: AlarmProvider,
    private val prefs: LastRequestStore,
    private val regionsLoader: RegionsLoader,
) : AlarmRepository {

    /**
     * Never cached or throttled; a null response gives null, otherwise the mapped alarms ordered
     * by AlarmDateComparator.
     */
    override suspend fun getAlarmsHistoryForRegion(regionId: String): List<HistoryAlarm>? {
        return try {
            api.fetchRegionHistory(regionId)?.map { HistoryAlarmMapper.toDomain(it) }
                ?.sortedWith(AlarmDateComparator())
        } catch (e: Throwable) {
            throw mapError(e)
        }
    }

    override suspend fun getAlarmsHistory(force: Boolean): List<HistoryAlarm>? {
        return try {
            val now = System.currentTimeMillis()
            val last = prefs.preferences.getLong(KEY_LAST_HISTORY_LOAD, 0L)
            // E.g. last request at 1_000_000 ms and now 1_030_000 ms gives 30_000 < 60_000, so the
            // call is throttled; the default of 0 does not throttle.
            val shouldThrottle = (now - last) < 60_000
            val cached = cache.loadHistory()
            if (!force && shouldThrottle && cached != null) return cached
            // Written before the request, so a failed fetch still starts a new 60-second window.
            prefs.preferences.edit().putLong(KEY_LAST_HISTORY_LOAD, System.currentTimeMillis()).apply()

            val history = api.fetchHistory()
            history?.sortedWith(HistoryDateComparator<Any>())
                ?.also { cache.preferences.edit().putString(KEY_CACHE_HISTORY, cache.gson.toJson(it)).apply() }

            // Re-read from the cache, so a null response returns the previously cached list.
            cache.loadHistory()
        } catch (e: Throwable) {
            throw mapError(e)
        }
    }

    override suspend fun getRegionsStatuses(force: Boolean): AlarmStatusesResult {
        return try {
            val now = System.currentTimeMillis()
            val last = prefs.preferences.getLong(KEY_LAST_STATUS_LOAD, 0L)
            val shouldThrottle = (now - last) < 60_000
            val cached = cache.loadRegionStatus()
            if (!force && shouldThrottle && cached != null) {
                return AlarmStatusesResult(
                    statuses = cached,
                    lastStatusRequestTime = prefs.preferences.getLong(KEY_LAST_STATUS_LOAD, 0L)
                )
            }
            prefs.preferences.edit().putLong(KEY_LAST_STATUS_LOAD, System.currentTimeMillis()).apply()

            val lastUpdate = cache.preferences.getLong(KEY_LAST_UPDATE, 0L)
            // Forced calls send 0 instead of the stored lastUpdate.
            val response = if (force) api.fetchStatuses(0L) else api.fetchStatuses(lastUpdate)
            // Without alerts, the cached statuses (possibly null) are returned, and neither
            // lastUpdate nor the status cache changes.
            if (response?.alerts == null) return AlarmStatusesResult(
                statuses = cached,
                lastStatusRequestTime = prefs.preferences.getLong(KEY_LAST_STATUS_LOAD, 0L)
            )
            // Mutates the alerts in place, so it must run before serialization for the cached JSON
            // to carry the linked ids.
            linkCommunities(response.alerts)

            response.lastUpdate?.let { cache.preferences.edit().putLong(KEY_LAST_UPDATE, it.toLong()).apply() }
            cache.preferences.edit().putString(KEY_CACHE_STATUSES, cache.gson.toJson(response)).apply()
            // Mapped from this response, not re-read from the cache.
            AlarmStatusesResult(
                statuses = RegionsStatusesResponse.RegionsStatusesMapper.map(response),
                lastStatusRequestTime = prefs.preferences.getLong(KEY_LAST_STATUS_LOAD, 0L)
            )
        } catch (e: Throwable) {
            throw mapError(e)
        }
    }

    /**
     * Emits the cached list, if any, into the shared flow before registering the provider's
     * preference listener.
     */
    override fun subscribeHistory() = try {
        val history = cache.loadHistory()
        val flow = cache.historyFlow
        if (history != null) {
            flow.tryEmit(history)
        }
        cache.preferences.registerOnSharedPreferenceChangeListener(cache.historyListener)
        flow
    } catch (e: Throwable) {
        throw mapError(e)
    }

    override fun getLastUpdate(): Long = try {
        cache.preferences.getLong(KEY_LAST_UPDATE, 0L)
    } catch (e: Throwable) {
        throw mapError(e)
    }

    override fun subscribeStatuses() = try {
        val statuses = cache.loadRegionStatus()
        val flow = cache.regionStatusFlow
        if (statuses != null) {
            flow.tryEmit(statuses)
        }
        cache.preferences.registerOnSharedPreferenceChangeListener(cache.regionListener)
        flow
    } catch (e: Throwable) {
        throw mapError(e)
    }


    /**
     * For each community alert resolved in the region tree, sets districtId and parentRegionId on
     * it and on its resolvable active alarms, and hands its active alarms to the district's alert
     * if one is present.
     */
    private fun linkCommunities(alerts: List<AlarmResponse>?) {
        val states = regionsLoader.loadStates()
        alerts?.forEach { item ->
            if (RegionType.fromString(item.regionType) == RegionType.COMMUNITY) {
                val region = regionsLoader.findRegion(item.regionId)
                region?.let { children ->
                    val parentRegion = states.findStateByChild(children)
                    val node = states.findDistrictByChild(parentRegion, children)

                    item.activeAlarms?.forEach { alarm ->
                        if (RegionType.fromString(item.regionType) == RegionType.COMMUNITY) {
                            val alarmRegion = regionsLoader.findRegion(alarm.regionId)
                            if (alarmRegion != null) {
                                alarm.districtId = states.findDistrictByChild(parentRegion, alarmRegion).id()
                                alarm.parentRegionId = parentRegion.id()
                            }
                        }
                    }

                    // Replaces rather than merges, so when several communities share a district
                    // the last one processed wins.
                    val districtAlert = alerts.firstOrNull { it.regionId == node.id() }
                    districtAlert?.activeAlarms = item.activeAlarms

                    item.districtId = node.id()
                    item.parentRegionId = parentRegion.id()
                }
            }
        }
    }

    internal companion object {
        private const val KEY_CACHE_HISTORY = "history_alarms"
        private const val KEY_CACHE_STATUSES = "region_statuses"
        private const val KEY_LAST_UPDATE = "last_update"
        private const val KEY_LAST_HISTORY_LOAD = "last_history_request_time"
        private const val KEY_LAST_STATUS_LOAD = "last_statuses_request_time"
    }

    /**
     * Sorts descending: the key is startDate while the alarm continues, else endDate, and the
     * swapped arguments reverse the order; e.g. end dates 10:00 and 12:00 put 12:00 first.
     */
    internal class AlarmDateComparator : Comparator<HistoryAlarm> {
        override fun compare(first: HistoryAlarm, second: HistoryAlarm): Int {
            return compareValues(
                if (second.isContinue == true) second.startDate else second.endDate,
                if (first.isContinue == true) first.startDate else first.endDate,
            )
        }
    }
}
