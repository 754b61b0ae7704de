package connector;

import com.google.firebase.analytics.connector.AnalyticsConnector;

/**
 * Firebase's AnalyticsConnector, whose Listener receives the forwarded events.
 */
public interface EventConnector extends AnalyticsConnector {
    interface Listener extends AnalyticsConnector.AnalyticsConnectorListener {
    }
}
