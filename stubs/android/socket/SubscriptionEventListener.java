package socket;

import app.socket.Subscription;

import socketevent.SubscribeErrorEvent;

/**
 * Small stand-in for the Centrifuge client's subscription listener (SubscriptionEventListener of centrifuge-java's
 * old API), written from its callers; the app's SubscriptionListener extends it. Each method does nothing unless
 * overridden.
 */
public abstract class SubscriptionEventListener {
    /** Data published on the subscription's channel. */
    public void onData(Subscription subscription, PublishEvent message) {
    }

    /** The server refused the subscription. */
    public void onError(SubscribeErrorEvent event) {
    }

    public void onSubscribed(Subscription subscription) {
    }

    public void onUnsubscribed(Subscription subscription) {
    }
}
