package app.json;

import com.google.firebase.encoders.EncodingException;
import encoding.FieldWriter;
import encoding.ObjectFieldEncoder;

/**
 * Used when neither map has an encoder for a type; it always throws EncodingException, naming the
 * class.
 */
public final class FallbackEncoder implements ObjectFieldEncoder {
    @Override
    public final void encode(Object obj, Object obj2) {
        FieldWriter context = (FieldWriter) obj2;
        throw new EncodingException("Couldn't find encoder for type " + obj.getClass().getCanonicalName());
    }
}
