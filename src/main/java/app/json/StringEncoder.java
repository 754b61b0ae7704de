package app.json;

import encoding.ScalarEncoder;
import encoding.ValueSink;

import java.io.IOException;

/**
 * Writes a String as a JSON string.
 */
public final class StringEncoder implements ScalarEncoder<String> {
    @Override
    public void encode(String value, ValueSink sink) throws IOException {
        sink.writeString(value);
    }
}
