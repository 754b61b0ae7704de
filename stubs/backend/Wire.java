package stubs.backend;

import com.google.protobuf.CodedInputStream;
import com.google.protobuf.CodedOutputStream;
import com.google.protobuf.WireFormat;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.UncheckedIOException;
import java.util.HashMap;
import java.util.Map;

/**
 * Protobuf messages written and read field by field, by number, as Centrifugo's protocol numbers them,
 * independently of the app/proto classes: the stub's socket side and the protocol tests speak it.
 */
public final class Wire {
    private final ByteArrayOutputStream bytes = new ByteArrayOutputStream();
    private final CodedOutputStream out = CodedOutputStream.newInstance(bytes);

    /** A varint field; zero, the default, is left out as protobuf leaves it out. */
    public Wire varint(int field, long value) {
        try {
            if (value != 0) out.writeUInt64(field, value);
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
        return this;
    }

    public Wire string(int field, String value) {
        return bytes(field, value.getBytes(java.nio.charset.StandardCharsets.UTF_8));
    }

    public Wire message(int field, Wire value) {
        return bytes(field, value.build());
    }

    public Wire bytes(int field, byte[] value) {
        try {
            out.writeByteArray(field, value);
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
        return this;
    }

    public byte[] build() {
        try {
            out.flush();
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
        return bytes.toByteArray();
    }

    /** The message length-delimited, as commands and replies go in a frame. */
    public byte[] delimited() {
        byte[] message = build();
        ByteArrayOutputStream framed = new ByteArrayOutputStream();
        try {
            CodedOutputStream prefix = CodedOutputStream.newInstance(framed);
            prefix.writeUInt32NoTag(message.length);
            prefix.flush();
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
        framed.write(message, 0, message.length);
        return framed.toByteArray();
    }

    /**
     * A message's fields by number: varints as Long, length-delimited ones as byte[], others skipped; a repeated field
     * keeps its last value.
     */
    public static Map<Integer, Object> fields(byte[] message) {
        Map<Integer, Object> fields = new HashMap<>();
        try {
            CodedInputStream in = CodedInputStream.newInstance(message);
            for (int tag = in.readTag(); tag != 0; tag = in.readTag()) {
                if (WireFormat.getTagWireType(tag) == WireFormat.WIRETYPE_VARINT) {
                    fields.put(WireFormat.getTagFieldNumber(tag), in.readUInt64());
                } else if (WireFormat.getTagWireType(tag) == WireFormat.WIRETYPE_LENGTH_DELIMITED) {
                    fields.put(WireFormat.getTagFieldNumber(tag), in.readByteArray());
                } else {
                    in.skipField(tag);
                }
            }
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
        return fields;
    }

    public static String text(Object field) {
        return new String((byte[]) field, java.nio.charset.StandardCharsets.UTF_8);
    }
}
