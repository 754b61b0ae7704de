/*
 * Holds the encoder tables used to turn objects into JSON: one map of encoders that write an
 * object's fields and one of encoders that write a single scalar value, both keyed by exact class.
 * The constructor seeds the scalar map with String, Boolean and Date encoders. Each registration
 * removes the class from the other map, so a class sits in at most one table. JsonStreamEncoder
 * reads both maps, the fallback and the null flag each time it builds a writer.
 */
package app.json;

import config.EncoderRegistry;

import encoding.ObjectFieldEncoder;
import encoding.ScalarEncoder;
import encoding.ValueSink;

import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.Locale;
import java.util.TimeZone;

public final class JsonEncoderBuilder implements EncoderRegistry<JsonEncoderBuilder> {
    public static final FallbackEncoder defaultFallback = new FallbackEncoder();
    public static final StringEncoder stringEncoder = new StringEncoder();
    public static final BooleanEncoder booleanEncoder = new BooleanEncoder();
    public static final Iso8601DateEncoder dateEncoder = new Iso8601DateEncoder();
    public final HashMap objectEncoders = new HashMap();
    public final HashMap valueEncoders = new HashMap();
    public final FallbackEncoder fallbackEncoder = defaultFallback;
    public boolean serializeNulls = true;

    public static final class Iso8601DateEncoder implements ScalarEncoder {

        /**
         * The pattern prints milliseconds and a literal Z. With the UTC zone set below, epoch
         * second 0 formats as 1970-01-01T00:00:00.000Z.
         */
        public static final SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'", Locale.US);

        static {
            // Without this the format would use the device's default zone while still printing the
            // Z suffix.
            dateFormat.setTimeZone(TimeZone.getTimeZone("UTC"));
        }

        @Override
        public final void encode(Object value, Object context) throws IOException {
            Date date = (Date) value;
            ((ValueSink) context).writeString(dateFormat.format(date));
        }
    }

    public JsonEncoderBuilder() {
        this.valueEncoders.put(String.class, stringEncoder);
        this.objectEncoders.remove(String.class);
        this.valueEncoders.put(Boolean.class, booleanEncoder);
        this.objectEncoders.remove(Boolean.class);
        this.valueEncoders.put(Date.class, dateEncoder);
        this.objectEncoders.remove(Date.class);
    }

    /**
     * Adding a class here drops any scalar encoder for it, so later lookups find only this field
     * encoder; returns this builder for chaining.
     */
    public final EncoderRegistry registerObjectEncoder(Class cls, ObjectFieldEncoder encoder) {
        this.objectEncoders.put(cls, encoder);
        this.valueEncoders.remove(cls);
        return this;
    }
}
