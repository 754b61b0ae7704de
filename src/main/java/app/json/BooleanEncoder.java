package app.json;

import encoding.ScalarEncoder;
import encoding.ValueSink;

import java.io.IOException;

/**
 * Writes a Boolean as a JSON true or false.
 */
public final class BooleanEncoder implements ScalarEncoder<Boolean> {
    @Override
    public void encode(Boolean value, ValueSink sink) throws IOException {
        sink.writeBoolean(value);
    }
}
