package socketevent;

/**
 * Small stand-in for the Centrifuge client's disconnect event (DisconnectEvent of centrifuge-java's old API),
 * written from its callers: the reason and whether the client reconnects.
 */
public final class DisconnectEvent {
    public final String reason;
    public final Boolean reconnect;

    public DisconnectEvent(String reason, Boolean reconnect) {
        this.reason = reason;
        this.reconnect = reconnect;
    }
}
