package app.io.serial;

/**
 * Names the field a JsonWriter2 call writes (Firebase's FieldDescriptor); the writers take it
 * whole.
 */
public interface FieldSpec {
}
