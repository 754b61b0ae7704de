package app.io.serial;

/**
 * The context a ContextWriter writes one value into: Firebase's ValueEncoderContext.
 */
public interface WriterContext extends com.google.firebase.encoders.ValueEncoderContext {
}
