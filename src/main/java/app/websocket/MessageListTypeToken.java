package app.websocket;

import java.util.List;

import messages.ChannelResponse;

import app.json.JsonType;

// Captures the generic list type for JSON parsing of channel messages.
public final class MessageListTypeToken extends JsonType<List<? extends ChannelResponse>> {
    /**
     * Create one per use and read its type field to get List<? extends ChannelResponse>.
     */
    public MessageListTypeToken() {
    }
}
