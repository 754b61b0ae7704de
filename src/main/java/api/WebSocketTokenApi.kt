package api

import app.websocket.WebSocketToken
import retrofit2.http.GET

/** Hands out the token the live socket connects with. */
interface WebSocketTokenApi {
    @GET("token")
    suspend fun fetch(): WebSocketToken
}
