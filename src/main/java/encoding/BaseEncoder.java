package encoding;

import java.io.IOException;

/**
 * Firebase's Encoder: writes one value into a context.
 */
public interface BaseEncoder<V, C> {
    void encode(V value, C context) throws IOException;
}
