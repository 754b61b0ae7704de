/*
 * Listener that drops events missing from the filter's allow-list and relays the rest to the
 * filter's sink under code 2, using mapped names.
 */
package app.analytics;

import android.os.Bundle;

import mapping.NameMapper;
import measurement.EventSource;
import relay.MessageRelay;
import app.util.AppUtils;

public final class EventForwarder implements EventSource.EventListener
{
  public final EventFilter filter;

  public EventForwarder(final EventFilter filter)
  { super(); this.filter = filter; }

  @Override
  public final void onEvent(final long timestamp, final Bundle params, final String origin, final String eventName)
  {
    // An empty allow-list blocks every event.
    if(!filter.allowedEvents.contains(eventName))
      return;

    final var bundle = new Bundle();
    // When the mapper yields null, the raw event name is sent unchanged.
    final String mappedName = NameMapper.map(eventName,AppUtils.INTERNAL_EVENT_NAMES,AppUtils.REGISTERED_EVENT_NAMES);
    bundle.putString("events",mappedName != null ? mappedName : eventName);

    ((MessageRelay)filter.sink).send(2,bundle);
  }
}
