package encoding;

import java.io.IOException;

/**
 * Firebase's ValueEncoderContext, as far as the JSON writer serves it: one bare value per call.
 */
public interface ValueSink {
    ValueSink writeBoolean(boolean value) throws IOException;

    ValueSink writeString(String value) throws IOException;
}
