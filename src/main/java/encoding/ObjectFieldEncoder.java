package encoding;

/**
 * Firebase's ObjectEncoder: writes an object's fields through a FieldWriter.
 */
public interface ObjectFieldEncoder<T> extends BaseEncoder<T, FieldWriter> {
}
