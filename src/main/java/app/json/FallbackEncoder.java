package app.json;

import com.google.firebase.encoders.EncodingException;
import encoding.ObjectFieldEncoder;

/**
 * Used when neither map has an encoder for a type; it always throws EncodingException, naming the
 * class.
 */
public final class FallbackEncoder implements ObjectFieldEncoder {
    @Override
    public final void encode(Object value, Object context) {
        throw new EncodingException("Couldn't find encoder for type " + value.getClass().getCanonicalName());
    }
}
