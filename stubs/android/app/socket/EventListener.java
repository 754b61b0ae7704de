package app.socket;

import socketevent.ConnectEvent;
import socketevent.DisconnectEvent;
import socketevent.ErrorEvent;
import socketevent.MessageEvent;

/**
 * Small stand-in for the Centrifuge client's event listener (EventListener of centrifuge-java's old API), written
 * from its callers; the app's WebsocketListener extends it. Each method does nothing unless overridden.
 */
public abstract class EventListener {
    public void onConnect(ConnectEvent event) {
    }

    public void onDisconnect(DisconnectEvent event) {
    }

    public void onError(ErrorEvent event) {
    }

    public void onMessage(MessageEvent event) {
    }
}
