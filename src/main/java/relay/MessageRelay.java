package relay;

import android.os.Bundle;

import connector.EventConnector;

/**
 * The connector's listener under the forwarders' name: send hands a message on to
 * onMessageTriggered.
 */
public interface MessageRelay extends EventConnector.Listener {
    default void send(int id, Bundle extras) {
        onMessageTriggered(id, extras);
    }
}
