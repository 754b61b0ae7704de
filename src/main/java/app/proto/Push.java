package app.proto;

import com.google.protobuf.ByteString;
import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.Internal;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.MessageLiteOrBuilder;
import com.google.protobuf.Parser;

public final class Push extends GeneratedMessageLite<Push, Push.Builder> implements MessageLiteOrBuilder {
    public static final int CHANNEL_FIELD_NUMBER = 2;
    private String channel_ = "";
    public static final int DATA_FIELD_NUMBER = 3;
    private ByteString data_ = ByteString.EMPTY;
    public static final int TYPE_FIELD_NUMBER = 1;
    private int type_;
    private static final Push DEFAULT_INSTANCE;
    private static volatile Parser<Push> PARSER;

    public static Push defaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public final String getChannel() {
        return this.channel_;
    }

    public final ByteString getData() {
        return this.data_;
    }

    public final PushType getType() {
        final PushType result = PushType.forNumber(this.type_);
        return (result == null) ? PushType.UNRECOGNIZED : result;
    }

    public static Push parseFrom(final ByteString data) throws InvalidProtocolBufferException {
        return (Push)GeneratedMessageLite.parseFrom(Push.DEFAULT_INSTANCE, data);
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
                final Object[] objects = {"type_", "channel_", "data_"};
                return newMessageInfo(Push.DEFAULT_INSTANCE, "\u0000\u0003\u0000\u0000\u0001\u0003\u0003\u0000\u0000\u0000\u0001\f\u0002\u0208\u0003\n", objects);
            }
            case 3: {
                return new Push();
            }
            case 4: {
                return new Builder();
            }
            case 5: {
                return Push.DEFAULT_INSTANCE;
            }
            case 6: {
                Parser<Push> parser = Push.PARSER;
                if (parser == null) {
                    synchronized (Push.class) {
                        parser = Push.PARSER;
                        if (parser == null) {
                            parser = new GeneratedMessageLite.DefaultInstanceBasedParser<>(Push.DEFAULT_INSTANCE);
                            Push.PARSER = parser;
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
        GeneratedMessageLite.registerDefaultInstance(Push.class, DEFAULT_INSTANCE = new Push());
    }

    public static final class Builder extends GeneratedMessageLite.Builder<Push, Push.Builder> implements MessageLiteOrBuilder
    {
        public Builder() {
            super(Push.DEFAULT_INSTANCE);
        }
    }

    public enum PushType implements Internal.EnumLite
    {
        PUBLICATION(0),
        JOIN(1),
        LEAVE(2),
        UNSUBSCRIBE(3),
        MESSAGE(4),
        SUBSCRIBE(5),
        CONNECT(6),
        DISCONNECT(7),
        REFRESH(8),
        UNRECOGNIZED(-1);

        public final int number;

        @Override
        public final int getNumber() {
            if (this == PushType.UNRECOGNIZED) {
                throw new IllegalArgumentException("Can't get the number of an unknown enum value.");
            }
            return this.number;
        }

        public static PushType forNumber(final int value) {
            switch (value) {
                case 0: {
                    return PushType.PUBLICATION;
                }
                case 1: {
                    return PushType.JOIN;
                }
                case 2: {
                    return PushType.LEAVE;
                }
                case 3: {
                    return PushType.UNSUBSCRIBE;
                }
                case 4: {
                    return PushType.MESSAGE;
                }
                case 5: {
                    return PushType.SUBSCRIBE;
                }
                case 6: {
                    return PushType.CONNECT;
                }
                case 7: {
                    return PushType.DISCONNECT;
                }
                case 8: {
                    return PushType.REFRESH;
                }
                default: {
                    return null;
                }
            }
        }

        private PushType(final int value) {
            this.number = value;
        }
    }
}
