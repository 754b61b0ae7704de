package app.io.serial;

/**
 * A ValueWriter whose context is an ObjectWriterContext that receives the fields.
 */
public interface ObjectWriter<T> extends ValueWriter<T, ObjectWriterContext> {
}
