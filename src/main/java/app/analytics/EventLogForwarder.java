/*
 * Listener that forwards each accepted event's name, timestamp and params to the bridge's sink
 * under code 3.
 */
package app.analytics;

import android.os.Bundle;

import measurement.EventSource;
import relay.MessageRelay;

public final class EventLogForwarder implements EventSource.EventListener
{
  public final EventBridge bridge;

  public EventLogForwarder(final EventBridge bridge)
  { super(); this.bridge = bridge; }

  @Override
  public final void onEvent(final long timestamp, final Bundle params, final String origin, final String eventName)
  {
    // Events are dropped silently if their origin is null or "crash", or if their name is in
    // EventNames.excluded.
    if((origin != null) && !origin.equals("crash") && !EventNames.excluded.contains(eventName))
    {
      final var bundle = new Bundle();
      bundle.putString("name",eventName);
      bundle.putLong("timestampInMillis",timestamp);
      bundle.putBundle("params",params);

      ((MessageRelay)bridge.sink).send(3,bundle);
    }
  }
}
