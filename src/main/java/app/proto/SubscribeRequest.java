package app.proto;

import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.MessageLiteOrBuilder;
import com.google.protobuf.Parser;

public final class SubscribeRequest extends GeneratedMessageLite<
        SubscribeRequest, SubscribeRequest.Builder> implements MessageLiteOrBuilder {
    public static final int CHANNEL_FIELD_NUMBER = 1;
    private String channel_ = "";
    public static final int EPOCH_FIELD_NUMBER = 6;
    private String epoch_ = "";
    public static final int OFFSET_FIELD_NUMBER = 7;
    private long offset_;
    public static final int RECOVER_FIELD_NUMBER = 3;
    private boolean recover_;
    public static final int TOKEN_FIELD_NUMBER = 2;
    private String token_ = "";
    private static final SubscribeRequest DEFAULT_INSTANCE;
    private static volatile Parser<SubscribeRequest> PARSER;

    public static SubscribeRequest defaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public static SubscribeRequest getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public static SubscribeRequest instance() {
        return DEFAULT_INSTANCE;
    }

    public static Builder newBuilder() {
        return (Builder)DEFAULT_INSTANCE.dynamicMethod(GeneratedMessageLite.MethodToInvoke.NEW_BUILDER);
    }

    public static void setChannel(final SubscribeRequest message, final String value) {
        if (value == null) {
            throw new NullPointerException();
        }
        message.channel_ = value;
    }

    public static void clearToken(final SubscribeRequest message) {
        message.token_ = "";
    }

    public static void setRecover(final SubscribeRequest message) {
        message.recover_ = true;
    }

    public static void setEpoch(final SubscribeRequest message, final String value) {
        if (value == null) {
            throw new NullPointerException();
        }
        message.epoch_ = value;
    }

    public static void setOffset(final SubscribeRequest message, final long value) {
        message.offset_ = value;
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
                final Object[] objects = {"channel_", "token_", "recover_", "epoch_", "offset_"};
                return newMessageInfo(SubscribeRequest.DEFAULT_INSTANCE,
                        "\u0000\u0005\u0000\u0000\u0001\u0007\u0005\u0000\u0000\u0000\u0001\u0208\u0002\u0208\u0003\u0007\u0006\u0208\u0007\u0003",
                        objects);
            }
            case 3: {
                return new SubscribeRequest();
            }
            case 4: {
                return new Builder();
            }
            case 5: {
                return SubscribeRequest.DEFAULT_INSTANCE;
            }
            case 6: {
                Parser<SubscribeRequest> parser = SubscribeRequest.PARSER;
                if (parser == null) {
                    synchronized (SubscribeRequest.class) {
                        parser = SubscribeRequest.PARSER;
                        if (parser == null) {
                            parser = new GeneratedMessageLite.DefaultInstanceBasedParser<>(SubscribeRequest.DEFAULT_INSTANCE);
                            SubscribeRequest.PARSER = parser;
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
        GeneratedMessageLite.registerDefaultInstance(SubscribeRequest.class, DEFAULT_INSTANCE = new SubscribeRequest());
    }

    public static final class Builder extends GeneratedMessageLite.Builder<SubscribeRequest, SubscribeRequest.Builder> implements MessageLiteOrBuilder
    {
        public Builder() {
            super(SubscribeRequest.DEFAULT_INSTANCE);
        }

        public Builder setChannel(final String value) {
            copyOnWrite();
            SubscribeRequest.setChannel(instance, value);
            return this;
        }

        public Builder setRecover() {
            copyOnWrite();
            SubscribeRequest.setRecover(instance);
            return this;
        }

        public Builder setEpoch(final String value) {
            copyOnWrite();
            SubscribeRequest.setEpoch(instance, value);
            return this;
        }

        public Builder setOffset(final long value) {
            copyOnWrite();
            SubscribeRequest.setOffset(instance, value);
            return this;
        }
    }
}
