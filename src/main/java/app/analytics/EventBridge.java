/*
 * Registers an EventLogForwarder on the given event source when constructed, so each event it
 * accepts is relayed through the stored sink.
 */
package app.analytics;

import com.google.firebase.analytics.connector.AnalyticsConnector;
import measurement.EventSource;
import relay.MessageRelay;

public final class EventBridge
{
  public final AnalyticsConnector.AnalyticsConnectorListener sink;

  public EventBridge(final EventSource eventBus, final MessageRelay sink)
  {
    super();

    this.sink = sink;

    eventBus.registerListener(new EventLogForwarder(this));
  }
}
