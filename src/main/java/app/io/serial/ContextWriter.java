package app.io.serial;

/**
 * A ValueWriter whose context is a WriterContext.
 */
public interface ContextWriter<T> extends ValueWriter<T, WriterContext> {
}
