package api

import messages.ChannelResponse
import retrofit2.http.GET

/** The backend's Telegram channel messages. */
interface ChannelApi {
    @GET("channels")
    suspend fun getChannels(): List<ChannelResponse>?
}
