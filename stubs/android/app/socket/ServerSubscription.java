package app.socket;

/**
 * Small stand-in for the Centrifuge client's server-side subscription (ServerSubscription of centrifuge-java's old
 * API), written from its callers: where the stream of a channel that the server subscribed this client to stands,
 * so that a new connection asks to recover from there.
 */
public final class ServerSubscription {
    public boolean recoverable;
    public long offset;
    public String epoch;

    public ServerSubscription(boolean recoverable, long offset, String epoch) {
        this.recoverable = recoverable;
        this.offset = offset;
        this.epoch = epoch;
    }
}
