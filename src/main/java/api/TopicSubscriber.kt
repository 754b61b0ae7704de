package api

import retrofit2.http.POST
import retrofit2.http.Query

/** Registers a push token for the widgets' push topic on the backend, or takes it off. */
interface TopicSubscriber {
    @POST("subscribe")
    suspend fun subscribe(@Query("token") fcmToken: String)

    @POST("unsubscribe")
    suspend fun unsubscribe(@Query("token") fcmToken: String)
}
