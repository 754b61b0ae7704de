package encoding;

import java.io.IOException;

/**
 * Firebase's ObjectEncoderContext, as far as the JSON writer serves it: one named field per call.
 */
public interface FieldWriter {
    FieldWriter writeIntField(FieldKey key, int value) throws IOException;

    FieldWriter writeLongField(FieldKey key, long value) throws IOException;

    FieldWriter writeObjectField(FieldKey key, Object value) throws IOException;

    FieldWriter writeBooleanField(FieldKey key, boolean value) throws IOException;
}
