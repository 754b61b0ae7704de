package socketevent;

/**
 * Small stand-in for the Centrifuge client's disconnect event (DisconnectEvent of centrifuge-java's old API),
 * written from its callers: the reason (payload) and whether the client reconnects (remote).
 */
public final class DisconnectEvent {
    public final String payload;
    public final Boolean remote;

    public DisconnectEvent(String payload, Boolean remote) {
        this.payload = payload;
        this.remote = remote;
    }
}
