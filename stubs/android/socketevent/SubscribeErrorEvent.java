package socketevent;

/**
 * Small stand-in for the Centrifuge client's subscribe error event (SubscribeErrorEvent of centrifuge-java's old
 * API), written from its callers: the error of a subscribe reply, which ResponseCallback fills in.
 */
public final class SubscribeErrorEvent {
    public int code;
    public String message;
}
