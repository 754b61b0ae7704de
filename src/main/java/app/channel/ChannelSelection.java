/*
 * Pairs a channel type with whether it is selected; both values are fixed at construction.
 */
package app.channel;

public final class ChannelSelection
{
  public final ChannelType channel;
  public final boolean selected;

  public ChannelSelection(final ChannelType channel, final boolean selected)
  { super(); this.channel = channel; this.selected = selected; }
}
