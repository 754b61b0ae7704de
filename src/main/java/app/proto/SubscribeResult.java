package app.proto;

import com.google.protobuf.ByteString;
import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.MessageLiteOrBuilder;
import com.google.protobuf.Parser;

public final class SubscribeResult extends GeneratedMessageLite<
        SubscribeResult, SubscribeResult.Builder> implements MessageLiteOrBuilder {
    public static final int DATA_FIELD_NUMBER = 7;
    private ByteString data_ = ByteString.EMPTY;
    public static final int EPOCH_FIELD_NUMBER = 4;
    private String epoch_ = "";
    public static final int OFFSET_FIELD_NUMBER = 5;
    private long offset_;
    public static final int POSITIONED_FIELD_NUMBER = 6;
    private boolean positioned_;
    public static final int RECOVERABLE_FIELD_NUMBER = 1;
    private boolean recoverable_;
    private static final SubscribeResult DEFAULT_INSTANCE;
    private static volatile Parser<SubscribeResult> PARSER;

    public static SubscribeResult defaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public final String getEpoch() {
        return this.epoch_;
    }

    public final long getOffset() {
        return this.offset_;
    }

    public final boolean isRecoverable() {
        return this.recoverable_;
    }

    public static SubscribeResult parseFrom(final ByteString data) throws InvalidProtocolBufferException {
        return (SubscribeResult)GeneratedMessageLite.parseFrom(SubscribeResult.DEFAULT_INSTANCE, data);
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
                final Object[] objects = {"recoverable_", "epoch_", "offset_", "positioned_", "data_"};
                return newMessageInfo(SubscribeResult.DEFAULT_INSTANCE,
                        "\u0000\u0005\u0000\u0000\u0001\u0007\u0005\u0000\u0000\u0000\u0001\u0007\u0004\u0208\u0005\u0003\u0006\u0007\u0007\n",
                        objects);
            }
            case 3: {
                return new SubscribeResult();
            }
            case 4: {
                return new Builder();
            }
            case 5: {
                return SubscribeResult.DEFAULT_INSTANCE;
            }
            case 6: {
                Parser<SubscribeResult> parser = SubscribeResult.PARSER;
                if (parser == null) {
                    synchronized (SubscribeResult.class) {
                        parser = SubscribeResult.PARSER;
                        if (parser == null) {
                            parser = new GeneratedMessageLite.DefaultInstanceBasedParser<>(SubscribeResult.DEFAULT_INSTANCE);
                            SubscribeResult.PARSER = parser;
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
        GeneratedMessageLite.registerDefaultInstance(SubscribeResult.class, DEFAULT_INSTANCE = new SubscribeResult());
    }

    public static final class Builder extends GeneratedMessageLite.Builder<SubscribeResult, SubscribeResult.Builder> implements MessageLiteOrBuilder
    {
        public Builder() {
            super(SubscribeResult.DEFAULT_INSTANCE);
        }
    }
}
