/*
 * Holds an allow-list of event names and a relay sink, and registers an EventForwarder that sends
 * only allowed events on to that sink.
 */
package app.analytics;

import java.util.HashSet;

import com.google.firebase.analytics.connector.AnalyticsConnector;
import measurement.EventSource;
import relay.MessageRelay;

public final class EventFilter
{
  public final HashSet<String> allowedEvents;
  public final AnalyticsConnector.AnalyticsConnectorListener sink;

  public EventFilter(final EventSource eventBus, final MessageRelay sink)
  {
    super();

    this.sink = sink;

    eventBus.registerListener(new EventForwarder(this));

    allowedEvents = new HashSet<>();
  }
}
