package socket;

/**
 * Small stand-in for the Centrifuge client's publication event (PublishEvent of centrifuge-java's old API),
 * written from its callers: the data published on a subscribed channel.
 */
public final class PublishEvent {
    public final byte[] data;

    public PublishEvent(byte[] data) {
        this.data = data;
    }
}
