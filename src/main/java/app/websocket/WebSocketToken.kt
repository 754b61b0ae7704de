package app.websocket

import com.google.gson.annotations.SerializedName

/** The token the live socket connects with, as the backend hands it out and the app caches it. */
data class WebSocketToken(@SerializedName("token") val token: String)
