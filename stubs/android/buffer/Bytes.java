package buffer;

import okio.ByteString;

/**
 * Small stand-in for the Centrifuge client core's frame bytes, written from its callers in app/socket: hands on
 * to okio's ByteString, which OkHttp's WebSocket sends as a binary frame.
 */
public final class Bytes {
    private Bytes() {
    }

    public static ByteString of(byte[] data) {
        return ByteString.of(data);
    }
}
