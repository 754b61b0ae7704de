package app.io.serial;

import com.google.firebase.encoders.FieldDescriptor;

import java.io.IOException;

/**
 * Each field writer returns an ObjectWriterContext, so writes for one object can be chained.
 */
public interface ObjectWriterContext {
    ObjectWriterContext writeInt(FieldDescriptor field, int value) throws IOException;
    ObjectWriterContext writeLong(FieldDescriptor field, long value) throws IOException;
    ObjectWriterContext writeObject(FieldDescriptor field, Object value) throws IOException;
    ObjectWriterContext writeBoolean(FieldDescriptor field, boolean value) throws IOException;
}
