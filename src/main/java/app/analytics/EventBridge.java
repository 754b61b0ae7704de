package app.analytics;

import connector.EventConnector;
import measurement.EventSource;
import relay.MessageRelay;

public final class EventBridge
{
  public final EventConnector.Listener sink;

  public EventBridge(final EventSource eventBus, final MessageRelay sink)
  {
    super();

    this.sink = sink;

    eventBus.registerListener(new EventLogForwarder(this));
  }
}
