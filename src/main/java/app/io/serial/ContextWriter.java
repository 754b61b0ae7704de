package app.io.serial;

import com.google.firebase.encoders.ValueEncoderContext;

/**
 * A ValueWriter whose context is a ValueEncoderContext.
 */
public interface ContextWriter<T> extends ValueWriter<T, ValueEncoderContext> {
}
