package socketevent;

/**
 * Small stand-in for the Centrifuge client's message event (MessageEvent of centrifuge-java), written from its
 * callers: the data of a message that the server sends to this client.
 */
public final class MessageEvent {
    public final byte[] data;

    public MessageEvent(byte[] data) {
        this.data = data;
    }
}
