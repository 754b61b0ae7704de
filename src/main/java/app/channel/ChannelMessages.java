/*
 * Value holder for a channel's id, default name and message list, with equality and hashing over
 * all three fields.
 */
package app.channel;

import kotlin.jvm.internal.Intrinsics;

import java.util.List;

public final class ChannelMessages
{
  public final int channelId;
  public final String defaultChannelName;
  public final List<ChatMessage> messages;

  public ChannelMessages(final String defaultChannelName, final int channelId, final List<ChatMessage> messages)
  {
    super();

    // A null name throws at construction; messages is not checked here.
    Intrinsics.checkNotNullParameter(defaultChannelName,"defaultChannelName");

    this.channelId = channelId;
    this.defaultChannelName = defaultChannelName;
    this.messages = messages;
  }

  @Override
  public final boolean equals(final Object other)
  {
    if(this == other)
      return true;

    if(!(other instanceof ChannelMessages))
      return false;

    final var messages = (ChannelMessages)other;

    if(channelId != messages.channelId)
      return false;

    if(!Intrinsics.areEqual(defaultChannelName,messages.defaultChannelName))
      return false;

    // Messages are compared with the list's own equals, so both element order and element equality
    // matter.
    return Intrinsics.areEqual(this.messages,messages.messages);
  }

  @Override
  public final int hashCode()
  {
    // For channelId 2, a name hash of 5 and a messages hash of 7, the result is (2*31+5)*31+7 =
    // 2084.
    int result = channelId;
    result = result * 31 + defaultChannelName.hashCode();
    return result * 31 + messages.hashCode();
  }

  @Override
  public final String toString()
  {
    return "ChannelMessages(channelId="+channelId+", defaultChannelName="+defaultChannelName+", messages="+messages+")";
  }
}
