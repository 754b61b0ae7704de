package app.proto;

import com.google.protobuf.ByteString;
import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.MessageLiteOrBuilder;
import com.google.protobuf.Parser;

public final class PublicationMessage extends GeneratedMessageLite<
        PublicationMessage, PublicationMessage.Builder> implements MessageLiteOrBuilder {
    public static final int DATA_FIELD_NUMBER = 4;
    private ByteString data_ = ByteString.EMPTY;
    public static final int INFO_FIELD_NUMBER = 5;
    private ClientInfo info_;
    public static final int OFFSET_FIELD_NUMBER = 6;
    private long offset_;
    private static final PublicationMessage DEFAULT_INSTANCE;
    private static volatile Parser<PublicationMessage> PARSER;

    public static PublicationMessage defaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public final ByteString getData() {
        return this.data_;
    }

    public final ClientInfo getInfo() {
        return info_ == null ? ClientInfo.defaultInstance() : info_;
    }

    public final long getOffset() {
        return this.offset_;
    }

    public static PublicationMessage parseFrom(final ByteString data) throws InvalidProtocolBufferException {
        return (PublicationMessage)GeneratedMessageLite.parseFrom(PublicationMessage.DEFAULT_INSTANCE, data);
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
                final Object[] objects = {"data_", "info_", "offset_"};
                return newMessageInfo(PublicationMessage.DEFAULT_INSTANCE, "\u0000\u0003\u0000\u0000\u0004\u0006\u0003\u0000\u0000\u0000\u0004\n\u0005\t\u0006\u0003", objects);
            }
            case 3: {
                return new PublicationMessage();
            }
            case 4: {
                return new Builder();
            }
            case 5: {
                return PublicationMessage.DEFAULT_INSTANCE;
            }
            case 6: {
                Parser<PublicationMessage> parser = PublicationMessage.PARSER;
                if (parser == null) {
                    synchronized (PublicationMessage.class) {
                        parser = PublicationMessage.PARSER;
                        if (parser == null) {
                            parser = new GeneratedMessageLite.DefaultInstanceBasedParser<>(PublicationMessage.DEFAULT_INSTANCE);
                            PublicationMessage.PARSER = parser;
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
        GeneratedMessageLite.registerDefaultInstance(PublicationMessage.class, DEFAULT_INSTANCE = new PublicationMessage());
    }

    public static final class Builder extends GeneratedMessageLite.Builder<PublicationMessage, PublicationMessage.Builder> implements MessageLiteOrBuilder
    {
        public Builder() {
            super(PublicationMessage.DEFAULT_INSTANCE);
        }
    }
}
