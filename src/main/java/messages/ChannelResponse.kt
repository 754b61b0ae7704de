package messages

import app.channel.ChannelMessages
import app.channel.ChatMessage
import app.util.DateUtils
import com.google.gson.annotations.SerializedName

/** One Telegram channel as the backend and the "tgUpdates" channel send it: its id, name and messages. */
data class ChannelResponse(
    @SerializedName("id") val id: Int,
    @SerializedName("name") val name: String?,
    @SerializedName("messages") val messages: List<Message>?
) {
    data class Message(
        @SerializedName("text") val text: String?,
        @SerializedName("date") val date: String?
    )

    companion object ChannelResponseParser {
        /** The app's model of the channel; a missing name or text is empty, and a date is read with DateUtils' pattern. */
        @JvmStatic
        fun parse(response: ChannelResponse): ChannelMessages = ChannelMessages(
            response.name.orEmpty(),
            response.id,
            response.messages.orEmpty().map { ChatMessage(it.text.orEmpty(), it.date?.let { date -> DateUtils.getDateFormat().parse(date) }) }
        )
    }
}
