package app.proto;

import com.google.protobuf.ByteString;
import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.MessageLiteOrBuilder;
import com.google.protobuf.Parser;

public final class Unsubscribe extends GeneratedMessageLite<Unsubscribe, Unsubscribe.Builder> implements MessageLiteOrBuilder {
	private static final Unsubscribe DEFAULT_INSTANCE;
	private static volatile Parser<Unsubscribe> PARSER;

	public static Unsubscribe getDefaultInstance() {
		return Unsubscribe.DEFAULT_INSTANCE;
	}

	@Override
	protected final Object dynamicMethod(final MethodToInvoke method, final Object arg0, final Object arg1) {
		switch (method.ordinal()) {
			case 0:
				return (byte) 1;
			case 1:
				return null;
			case 2:
				return newMessageInfo(Unsubscribe.DEFAULT_INSTANCE, "\u0000\u0000", null);
			case 3:
				return new Unsubscribe();
			case 4:
				return new Builder();
			case 5:
				return Unsubscribe.DEFAULT_INSTANCE;
			case 6: {
				Parser<Unsubscribe> parser = Unsubscribe.PARSER;
				if (parser == null) {
					synchronized (Unsubscribe.class) {
						parser = Unsubscribe.PARSER;
						if (parser == null) {
							parser = new DefaultInstanceBasedParser<>(Unsubscribe.DEFAULT_INSTANCE);
							Unsubscribe.PARSER = parser;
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
		GeneratedMessageLite.registerDefaultInstance(Unsubscribe.class, DEFAULT_INSTANCE = new Unsubscribe());
	}

	public static void parseFrom(final ByteString data) throws InvalidProtocolBufferException {
		// Only checks that the bytes parse; the result is discarded.
		GeneratedMessageLite.parseFrom(Unsubscribe.DEFAULT_INSTANCE, data);
	}

	public static final class Builder extends GeneratedMessageLite.Builder<Unsubscribe, Builder> implements MessageLiteOrBuilder {
		public Builder() {
			super(Unsubscribe.getDefaultInstance());
		}
	}

}
