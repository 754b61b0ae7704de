/*
 * Walks an object graph and writes it through an Android JsonWriter. writeValue picks a form by
 * runtime type in a fixed order: null, Number, byte array as Base64, other arrays and Collections
 * as JSON arrays, Maps as objects, then a registered field encoder wrapped in braces, a registered
 * scalar encoder, an enum name, and finally the fallback encoder. Field encoders call back into
 * the writeXxxField methods on this same instance, which write a name and then a value. writeField
 * recurses into writeValue for nested values, so one JsonWriter carries all nesting state.
 */
package app.json;

import android.util.Base64;
import android.util.JsonWriter;

import encoding.BaseEncoder;
import com.google.firebase.encoders.EncodingException;
import encoding.FieldKey;
import encoding.FieldWriter;
import encoding.ObjectFieldEncoder;
import encoding.ScalarEncoder;
import encoding.ValueSink;

import java.io.IOException;
import java.io.Writer;
import java.util.Collection;
import java.util.HashMap;
import java.util.Map;
import java.util.Set;

public final class JsonValueWriter implements FieldWriter, ValueSink {
    /**
     * Lookups use o.getClass(), so only the exact class matches; a subclass of a registered class
     * does not find its parent's encoder.
     */
    public final Map<Class<?>, ObjectFieldEncoder<?>> objectEncoders;
    public final Map<Class<?>, ScalarEncoder<?>> valueEncoders;
    public final JsonWriter writer;
    public final ObjectFieldEncoder<Object> fallbackEncoder;
    public final boolean serializeNullFields;
    public boolean active = true;

    public JsonValueWriter(Writer writer, HashMap objectEncoders, HashMap valueEncoders, FallbackEncoder fallbackEncoder, boolean serializeNullFields) {
        this.writer = new JsonWriter(writer);
        this.objectEncoders = objectEncoders;
        this.valueEncoders = valueEncoders;
        this.fallbackEncoder = fallbackEncoder;
        this.serializeNullFields = serializeNullFields;
    }

    /**
     * Guard run before most writes; it throws IllegalStateException once active is false.
     */
    public final void checkActive() {
        if (!this.active) {
            throw new IllegalStateException("Parent context used since this context was created. Cannot use this context anymore.");
        }
    }

    @Override
    public final ValueSink writeBoolean(boolean value) throws IOException {
        checkActive();
        this.writer.value(value);
        return this;
    }

    @Override
    public final ValueSink writeString(String value) throws IOException {
        checkActive();
        this.writer.value(value);
        return this;
    }

    /**
     * Writes a name and then a value. JsonWriter only accepts a name while an object is open, so
     * these field methods belong inside an object encoder's encode call, which writeValue wraps in
     * beginObject/endObject.
     */
    @Override
    public final FieldWriter writeIntField(FieldKey key, int value) throws IOException {
        String name = key.name;
        checkActive();
        JsonWriter writer = this.writer;
        writer.name(name);
        checkActive();
        writer.value(value);
        return this;
    }

    @Override
    public final FieldWriter writeLongField(FieldKey key, long value) throws IOException {
        String name = key.name;
        checkActive();
        JsonWriter writer = this.writer;
        writer.name(name);
        checkActive();
        writer.value(value);
        return this;
    }

    /**
     * Delegates to writeField, so a null value follows the serializeNullFields rule instead of
     * always writing null.
     */
    @Override
    public final FieldWriter writeObjectField(FieldKey key, Object value) throws IOException {
        return writeField(value, key.name);
    }

    @Override
    public final FieldWriter writeBooleanField(FieldKey key, boolean value) throws IOException {
        String name = key.name;
        checkActive();
        JsonWriter writer = this.writer;
        writer.name(name);
        checkActive();
        writer.value(value);
        return this;
    }

    public final JsonValueWriter writeValue(Object o) throws IOException {
        JsonWriter writer = this.writer;
        if (o == null) {
            writer.nullValue();
            return this;
        }
        // Numbers are tested before any encoder lookup, so Integer, Long or BigDecimal go straight
        // to JsonWriter and never reach a registered encoder for those classes.
        if (o instanceof Number) {
            writer.value((Number) o);
            return this;
        }
        boolean isArray = o.getClass().isArray();
        int i = 0;
        if (isArray) {
            // A byte array becomes one Base64 string without line breaks, e.g. {1, 2, 3} becomes
            // "AQID", rather than a JSON array of numbers.
            if (o instanceof byte[]) {
                byte[] bytes = (byte[]) o;
                checkActive();
                writer.value(Base64.encodeToString(bytes, Base64.NO_WRAP));
                return this;
            }
            // Primitive arrays are written element by element; reference-type arrays recurse
            // through writeValue, so a null element becomes null and nested arrays or maps nest in
            // the output.
            writer.beginArray();
            if (o instanceof int[]) {
                int[] ints = (int[]) o;
                int length = ints.length;
                for (; i < length; i++) {
                    writer.value(ints[i]);
                }
            } else if (o instanceof long[]) {
                long[] longs = (long[]) o;
                int length = longs.length;
                for (; i < length; i++) {
                    long l = longs[i];
                    checkActive();
                    writer.value(l);
                }
            } else if (o instanceof double[]) {
                double[] doubles = (double[]) o;
                int length = doubles.length;
                for (; i < length; i++) {
                    writer.value(doubles[i]);
                }
            } else if (o instanceof boolean[]) {
                boolean[] booleans = (boolean[]) o;
                int length = booleans.length;
                for (; i < length; i++) {
                    writer.value(booleans[i]);
                }
            } else if (o instanceof Number[]) {
                Number[] numbers = (Number[]) o;
                int length = numbers.length;
                for (; i < length; i++) {
                    writeValue(numbers[i]);
                }
            } else {
                Object[] objects = (Object[]) o;
                int length = objects.length;
                for (; i < length; i++) {
                    writeValue(objects[i]);
                }
            }
            writer.endArray();
            return this;
        }
        // Collection elements are written in the collection's iteration order, each through
        // writeValue.
        if (o instanceof Collection) {
            Collection collection = (Collection) o;
            writer.beginArray();
            for (Object element : collection) {
                writeValue(element);
            }
            writer.endArray();
            return this;
        }
        if (o instanceof Map) {
            Map map = (Map) o;
            writer.beginObject();
            // Entries are written in the map's iteration order. A key that isn't a String ends
            // encoding with EncodingException, which wraps the ClassCastException.
            for (Map.Entry entry : (Set<Map.Entry>) map.entrySet()) {
                Object key = entry.getKey();
                try {
                    String name = (String) key;
                    writeField(entry.getValue(), name);
                } catch (ClassCastException e) {
                    throw new EncodingException(String.format("Only String keys are currently supported in maps, got %s of type %s instead.",
                            key, key.getClass()), e);
                }
            }
            writer.endObject();
            return this;
        }
        // Field encoders are tried before scalar encoders. A class found here is wrapped in
        // braces, and its encoder writes fields through this writer.
        Class cls = o.getClass();
        BaseEncoder objectEncoder = this.objectEncoders.get(cls);
        if (objectEncoder != null) {
            writer.beginObject();
            objectEncoder.encode(o, this);
            writer.endObject();
            return this;
        }
        Class valueClass = o.getClass();
        BaseEncoder valueEncoder = this.valueEncoders.get(valueClass);
        // A scalar encoder writes a single value with no braces, e.g. Iso8601DateEncoder calls
        // writeString with the formatted date.
        if (valueEncoder != null) {
            valueEncoder.encode(o, this);
            return this;
        }
        // An enum with no encoder is written as its constant name string.
        if (o instanceof Enum) {
            String name = ((Enum) o).name();
            checkActive();
            writer.value(name);
            return this;
        }
        // The last resort opens an object and calls the fallback; the FallbackEncoder supplied by
        // the builder throws EncodingException naming the class.
        writer.beginObject();
        this.fallbackEncoder.encode(o, this);
        writer.endObject();
        return this;
    }

    /**
     * Writes one object member: the name, then the value through writeValue. It is shared by field
     * encoders and map entries.
     */
    public final JsonValueWriter writeField(Object o, String name) throws IOException {
        boolean serializeNullFields = this.serializeNullFields;
        JsonWriter writer = this.writer;
        // when the flag is clear, null values are left out entirely
        if (!serializeNullFields) {
            JsonValueWriter result;
            // With the flag clear, {"a": null, "b": 1} writes only "b":1, since neither the name
            // nor the value is emitted for a null.
            if (o == null) {
                result = this;
            } else {
                checkActive();
                writer.name(name);
                result = writeValue(o);
            }
            return result;
        }
        // With the flag set, a null value still gets its name followed by an explicit null, e.g.
        // "a":null.
        checkActive();
        writer.name(name);
        JsonValueWriter result;
        if (o == null) {
            writer.nullValue();
            result = this;
        } else {
            result = writeValue(o);
        }
        return result;
    }
}
