package app.proto;

import com.google.protobuf.AbstractMessageLite;
import com.google.protobuf.ByteString;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.MessageLiteOrBuilder;
import com.google.protobuf.Parser;

import java.io.ByteArrayInputStream;
import java.io.IOException;

public final class CommandReply extends GeneratedMessageLite<
        CommandReply, CommandReply.Builder> implements MessageLiteOrBuilder {
    public static final int ERROR_FIELD_NUMBER = 2;
    private ErrorReply error_;
    public static final int ID_FIELD_NUMBER = 1;
    private int id_;
    public static final int RESULT_FIELD_NUMBER = 3;
    private ByteString result_ = ByteString.EMPTY;
    private static final CommandReply DEFAULT_INSTANCE;
    private static volatile Parser<CommandReply> PARSER;

    public static CommandReply defaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public final ErrorReply getError() {
        return error_ == null ? ErrorReply.defaultInstance() : error_;
    }

    public final int getId() {
        return this.id_;
    }

    public final ByteString getResult() {
        return this.result_;
    }

    // Reads a varint length prefix, then parses one message limited to that length.
    public static CommandReply parseFrom(final ByteArrayInputStream stream) {
        try {
            final CommandReply instance = DEFAULT_INSTANCE;
            final ExtensionRegistryLite extensionRegistry = ExtensionRegistryLite.getEmptyRegistry();
            GeneratedMessageLite result;
            parse: {
                int size;
                try {
                    size = stream.read();
                    if (size == -1) {
                        result = null;
                        break parse;
                    }
                    if ((size & 0x80) != 0x0) {
                        size &= 0x7F;
                        int offset = 7;
                        readSize: while (true) {
                            if (offset >= 32) {
                                // Bytes past the low 32 bits are read and dropped.
                                for (; offset < 64; offset += 7) {
                                    final int b = stream.read();
                                    if (b == -1) {
                                        throw new InvalidProtocolBufferException("Truncated message.");
                                    }
                                    if ((b & 0x80) == 0x0) {
                                        break readSize;
                                    }
                                }
                                throw new InvalidProtocolBufferException("Malformed varint.");
                            }
                            final int b = stream.read();
                            if (b == -1) {
                                throw new InvalidProtocolBufferException("Truncated message.");
                            }
                            size |= (b & 0x7F) << offset;
                            if ((b & 0x80) == 0x0) {
                                break;
                            }
                            offset += 7;
                        }
                    }
                } catch (IOException e) {
                    throw new InvalidProtocolBufferException(e.getMessage());
                }
                final ByteArrayInputStream is = new ByteArrayInputStream(readBytes(stream, size));
                final CodedInputStream input = CodedInputStream.newInstance(is);
                result = GeneratedMessageLite.parseFrom(instance, input, extensionRegistry);
                input.checkLastTagWas(0);
            }
            return (CommandReply) result;
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    /** The stream's next size bytes, or fewer where it ends first (InputStream.readNBytes needs Android 13). */
    private static byte[] readBytes(final java.io.InputStream stream, final int size) throws IOException {
        final byte[] bytes = new byte[size];
        int read = 0;
        for (int n; read < size && (n = stream.read(bytes, read, size - read)) > 0; read += n) {
        }
        return read == size ? bytes : java.util.Arrays.copyOf(bytes, read);
    }

    @Override
    protected final Object dynamicMethod(final GeneratedMessageLite.MethodToInvoke method, final Object arg0, final Object arg1) {
        switch (method.ordinal()) {
            case 0: {
                return (byte) 1;
            }
            case 1: {
                return null;
            }
            case 2: {
                final Object[] objects = {"id_", "error_", "result_"};
                return newMessageInfo(CommandReply.DEFAULT_INSTANCE, "\u0000\u0003\u0000\u0000\u0001\u0003\u0003\u0000\u0000\u0000\u0001\u000b\u0002\t\u0003\n", objects);
            }
            case 3: {
                return new CommandReply();
            }
            case 4: {
                return new Builder();
            }
            case 5: {
                return CommandReply.DEFAULT_INSTANCE;
            }
            case 6: {
                Parser<CommandReply> parser = CommandReply.PARSER;
                if (parser == null) {
                    synchronized (CommandReply.class) {
                        parser = CommandReply.PARSER;
                        if (parser == null) {
                            parser = new GeneratedMessageLite.DefaultInstanceBasedParser<>(CommandReply.DEFAULT_INSTANCE);
                            CommandReply.PARSER = parser;
                        }
                    }
                }
                return parser;
            }
            default: {
                throw new UnsupportedOperationException();
            }
        }
    }

    // Rethrows any throwable without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(final Throwable thrown) throws T {
        throw (T) thrown;
    }

    static {
        GeneratedMessageLite.registerDefaultInstance(CommandReply.class, DEFAULT_INSTANCE = new CommandReply());
    }

    public static final class Builder extends GeneratedMessageLite.Builder<CommandReply, CommandReply.Builder> implements MessageLiteOrBuilder
    {
        public Builder() {
            super(CommandReply.DEFAULT_INSTANCE);
        }
    }
}
