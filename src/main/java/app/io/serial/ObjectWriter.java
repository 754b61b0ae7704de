package app.io.serial;

/**
 * A ValueWriter whose context is a JsonWriter2 that receives the fields.
 */
public interface ObjectWriter<T> extends ValueWriter<T, JsonWriter2> {
}
