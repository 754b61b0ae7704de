package app.proto;

import com.google.protobuf.ByteString;
import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.MessageLiteOrBuilder;
import com.google.protobuf.Parser;

public final class EmptyRequest2 extends GeneratedMessageLite<EmptyRequest2, EmptyRequest2.Builder> implements MessageLiteOrBuilder {
	private static final EmptyRequest2 DEFAULT_INSTANCE;
	private static volatile Parser<EmptyRequest2> PARSER;

	public static EmptyRequest2 getDefaultInstance() {
		return EmptyRequest2.DEFAULT_INSTANCE;
	}

	@Override
	protected final Object dynamicMethod(final MethodToInvoke method, final Object arg0, final Object arg1) {
		switch (method.ordinal()) {
			case 0:
				return (byte) 1;
			case 1:
				return null;
			case 2:
				return newMessageInfo(EmptyRequest2.DEFAULT_INSTANCE, "\u0000\u0000", null);
			case 3:
				return new EmptyRequest2();
			case 4:
				return new Builder();
			case 5:
				return EmptyRequest2.DEFAULT_INSTANCE;
			case 6: {
				Parser<EmptyRequest2> parser = EmptyRequest2.PARSER;
				if (parser == null) {
					synchronized (EmptyRequest2.class) {
						parser = EmptyRequest2.PARSER;
						if (parser == null) {
							parser = new DefaultInstanceBasedParser<>(EmptyRequest2.DEFAULT_INSTANCE);
							EmptyRequest2.PARSER = parser;
						}
					}
				}
				return parser;
			}
			default:
				throw new UnsupportedOperationException();
		}
	}

	static {
		GeneratedMessageLite.registerDefaultInstance(EmptyRequest2.class, DEFAULT_INSTANCE = new EmptyRequest2());
	}

	public static void parseFrom(final ByteString data) throws InvalidProtocolBufferException {
		// Only checks that the bytes parse; the result is discarded.
		final EmptyRequest2 emptyRequest2 = GeneratedMessageLite.parseFrom(EmptyRequest2.DEFAULT_INSTANCE, data);
	}

	public static final class Builder extends GeneratedMessageLite.Builder<EmptyRequest2, Builder> implements MessageLiteOrBuilder {
		public Builder() {
			super(EmptyRequest2.getDefaultInstance());
		}
	}

}
