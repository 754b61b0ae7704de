package encoding;

/**
 * Firebase's ValueEncoder: writes an object as one bare value into a ValueSink.
 */
public interface ScalarEncoder<T> extends BaseEncoder<T, ValueSink> {
}
