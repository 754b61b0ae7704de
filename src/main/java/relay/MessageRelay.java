package relay;

import android.os.Bundle;

import com.google.firebase.analytics.connector.AnalyticsConnector;

/**
 * The connector's listener under the forwarders' name: send hands a message on to
 * onMessageTriggered.
 */
public interface MessageRelay extends AnalyticsConnector.AnalyticsConnectorListener {
    default void send(int id, Bundle extras) {
        onMessageTriggered(id, extras);
    }
}
