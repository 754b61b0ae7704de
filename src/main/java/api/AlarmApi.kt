package api

import app.alerts.HistoryAlarm
import app.alerts.RegionsStatusesResponse
import retrofit2.http.GET
import retrofit2.http.Path
import retrofit2.http.Query

/**
 * The backend's alarm calls. A lastUpdate of 0 asks for every status; a later one answers without alerts when
 * nothing has changed since it.
 */
interface AlarmApi {
    @GET("statuses")
    suspend fun fetchStatuses(@Query("lastUpdate") lastUpdate: Long): RegionsStatusesResponse?

    @GET("history")
    suspend fun fetchHistory(): List<HistoryAlarm>?

    @GET("history/{regionId}")
    suspend fun fetchRegionHistory(@Path("regionId") regionId: String): List<HistoryAlarm>?
}
