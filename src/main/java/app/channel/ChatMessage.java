/*
 * Value holder for a message's text and optional date, compared and hashed on both fields.
 */
package app.channel;

import kotlin.jvm.internal.Intrinsics;

import java.util.Date;

public final class ChatMessage
{
  public final String text;
  public final Date date;

  public ChatMessage(final String text, final Date date)
  {
    super();

    // Text must be non-null, while date may be null.
    Intrinsics.checkNotNullParameter(text,"text");

    this.text = text;
    this.date = date;
  }

  @Override
  public final boolean equals(final Object other)
  {
    if(this == other)
      return true;

    if(!(other instanceof ChatMessage))
      return false;

    final var messages = (ChatMessage)other;

    if(!Intrinsics.areEqual(text,messages.text))
      return false;

    return Intrinsics.areEqual(date,messages.date);
  }

  @Override
  public final int hashCode()
  {
    int result = text.hashCode();
    // A null date contributes 0, so text "a" (hash 97) with no date hashes to 97*31 = 3007.
    return result * 31 + (date == null ? 0 : date.hashCode());
  }

  @Override
  public final String toString()
  { return "Message(text="+text+", date="+date+")"; }
}
