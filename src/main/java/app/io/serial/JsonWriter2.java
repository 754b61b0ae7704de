package app.io.serial;

import java.io.IOException;

/**
 * Each field writer returns a JsonWriter2, so writes for one object can be chained.
 */
public interface JsonWriter2 {
    JsonWriter2 writeInt(FieldSpec field, int value) throws IOException;
    JsonWriter2 writeLong(FieldSpec field, long value) throws IOException;
    JsonWriter2 writeObject(FieldSpec field, Object value) throws IOException;
    JsonWriter2 writeBoolean(FieldSpec field, boolean value) throws IOException;
}
