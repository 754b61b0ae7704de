package app.channel;

import app.util.l_2;

import java.util.List;

public final class ChannelMessages
{
  public final int channelId;
  public final String defaultChannelName;
  public final List<ChatMessage> messages;

  public ChannelMessages(final String defaultChannelName, final int channelId, final List<ChatMessage> messages)
  {
    super();

    l_2.f(defaultChannelName,"defaultChannelName");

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

    if(!l_2.a(defaultChannelName,messages.defaultChannelName))
      return false;

    return l_2.a(this.messages,messages.messages);
  }

  @Override
  public final int hashCode()
  {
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
