/*
 * Defines a protobuf lite message type with no fields. The library drives it through
 * dynamicMethod, which hands out the shared default instance, new instances and builders, and a
 * parser built once on first request. The static block registers the default instance when the
 * class loads.
 */
package app.proto;

import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.MessageLiteOrBuilder;
import com.google.protobuf.Parser;

public final class EmptyRequest extends GeneratedMessageLite<EmptyRequest, EmptyRequest.Builder> implements MessageLiteOrBuilder {
    private static final EmptyRequest DEFAULT_INSTANCE;
    private static volatile Parser<EmptyRequest> PARSER;

    public static EmptyRequest defaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public static Builder newBuilder() {
        // Goes through the library's NEW_BUILDER hook, which lands in case 4 below.
        return (Builder)DEFAULT_INSTANCE.dynamicMethod(GeneratedMessageLite.MethodToInvoke.NEW_BUILDER);
    }

    @Override
    protected final Object dynamicMethod(final GeneratedMessageLite.MethodToInvoke method, final Object arg0, final Object arg1) {
        // The case numbers are ordinals of the library's MethodToInvoke enum, so they must follow
        // that enum's declaration order.
        switch (method.ordinal()) {
            case 0: {
                // Reports the message as always initialized, since it has no fields to check.
                return (byte) 1;
            }
            case 1: {
                return null;
            }
            case 2: {
                return newMessageInfo(EmptyRequest.DEFAULT_INSTANCE, "\0\0", null);
            }
            case 3: {
                return new EmptyRequest();
            }
            case 4: {
                return new Builder();
            }
            case 5: {
                return EmptyRequest.DEFAULT_INSTANCE;
            }
            case 6: {
                Parser<EmptyRequest> parser = EmptyRequest.PARSER;
                if (parser == null) {
                    synchronized (EmptyRequest.class) {
                        // The field is re-read under the lock so two threads that both saw null
                        // still store a single parser.
                        parser = EmptyRequest.PARSER;
                        if (parser == null) {
                            parser = new GeneratedMessageLite.DefaultInstanceBasedParser<>(EmptyRequest.DEFAULT_INSTANCE);
                            EmptyRequest.PARSER = parser;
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
        GeneratedMessageLite.registerDefaultInstance(EmptyRequest.class, DEFAULT_INSTANCE = new EmptyRequest());
    }

    public static final class Builder extends GeneratedMessageLite.Builder<EmptyRequest, EmptyRequest.Builder> implements MessageLiteOrBuilder
    {
        public Builder() {
            super(EmptyRequest.DEFAULT_INSTANCE);
        }
    }
}
