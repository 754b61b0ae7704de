package app.proto;

import com.google.protobuf.ByteString;
import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.MessageLiteOrBuilder;
import com.google.protobuf.Parser;

public final class DataMessage extends GeneratedMessageLite<DataMessage, DataMessage.Builder> implements MessageLiteOrBuilder {
    public static final int DATA_FIELD_NUMBER = 1;
    private ByteString data_ = ByteString.EMPTY;
    private static final DataMessage DEFAULT_INSTANCE;
    private static volatile Parser<DataMessage> PARSER;

    public static DataMessage defaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public final ByteString getData() {
        return this.data_;
    }

    public static DataMessage parseFrom(final ByteString data) throws InvalidProtocolBufferException {
        return (DataMessage)GeneratedMessageLite.parseFrom(DataMessage.DEFAULT_INSTANCE, data);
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
                final Object[] objects = {"data_"};
                return newMessageInfo(DataMessage.DEFAULT_INSTANCE, "\u0000\u0001\u0000\u0000\u0001\u0001\u0001\u0000\u0000\u0000\u0001\n", objects);
            }
            case 3: {
                return new DataMessage();
            }
            case 4: {
                return new Builder();
            }
            case 5: {
                return DataMessage.DEFAULT_INSTANCE;
            }
            case 6: {
                Parser<DataMessage> parser = DataMessage.PARSER;
                if (parser == null) {
                    synchronized (DataMessage.class) {
                        parser = DataMessage.PARSER;
                        if (parser == null) {
                            parser = new GeneratedMessageLite.DefaultInstanceBasedParser<>(DataMessage.DEFAULT_INSTANCE);
                            DataMessage.PARSER = parser;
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

    static {
        GeneratedMessageLite.registerDefaultInstance(DataMessage.class, DEFAULT_INSTANCE = new DataMessage());
    }

    public static final class Builder extends GeneratedMessageLite.Builder<DataMessage, DataMessage.Builder> implements MessageLiteOrBuilder
    {
        public Builder() {
            super(DataMessage.DEFAULT_INSTANCE);
        }
    }
}
