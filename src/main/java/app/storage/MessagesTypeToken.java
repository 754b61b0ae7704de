/*
 * Captures the generic type List<? extends ChannelMessages> for Gson deserialization in
 * loadMessages.
 */
package app.storage;

import app.channel.ChannelMessages;
import app.json.JsonType;

import java.util.List;

public final class MessagesTypeToken extends JsonType<List<? extends ChannelMessages>> {
}
