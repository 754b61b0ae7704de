package socketevent;

/**
 * Small stand-in for the Centrifuge client's connect event (ConnectEvent of centrifuge-java's old API), written
 * from its callers: the client id and data of the connect reply, which ConnectSuccessCallback fills in.
 */
public final class ConnectEvent {
    public String client;
    public byte[] data;
}
