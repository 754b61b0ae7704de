package app.proto;

import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.MessageLiteOrBuilder;
import com.google.protobuf.Parser;

public final class SubscribeRequest2 extends GeneratedMessageLite<SubscribeRequest2, SubscribeRequest2.Builder> implements MessageLiteOrBuilder {
	public static final int CHANNEL_FIELD_NUMBER = 1;
	private String channel_ = "";
	private static final SubscribeRequest2 DEFAULT_INSTANCE;
	private static volatile Parser<SubscribeRequest2> PARSER;

	public static SubscribeRequest2 getDefaultInstance() {
		return SubscribeRequest2.DEFAULT_INSTANCE;
	}

	public static Builder newBuilder() {
		return (Builder) SubscribeRequest2.DEFAULT_INSTANCE.dynamicMethod(MethodToInvoke.NEW_BUILDER);
	}

	@Override
	protected final Object dynamicMethod(final MethodToInvoke method, final Object arg0, final Object arg1) {
		switch (method.ordinal()) {
			case 0:
				return (byte) 1;
			case 1:
				return null;
			case 2: {
				final Object[] arr = {"channel_"};
				return newMessageInfo(SubscribeRequest2.DEFAULT_INSTANCE, "\u0000\u0001\u0000\u0000\u0001\u0001\u0001\u0000\u0000\u0000\u0001\u0208", arr);
			}
			case 3:
				return new SubscribeRequest2();
			case 4:
				return new Builder();
			case 5:
				return SubscribeRequest2.DEFAULT_INSTANCE;
			case 6: {
				Parser<SubscribeRequest2> parser = SubscribeRequest2.PARSER;
				if (parser == null) {
					synchronized (SubscribeRequest2.class) {
						parser = SubscribeRequest2.PARSER;
						if (parser == null) {
							parser = new DefaultInstanceBasedParser<>(SubscribeRequest2.DEFAULT_INSTANCE);
							SubscribeRequest2.PARSER = parser;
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
		GeneratedMessageLite.registerDefaultInstance(SubscribeRequest2.class, DEFAULT_INSTANCE = new SubscribeRequest2());
	}

	public static void setChannel(final SubscribeRequest2 subscribeRequest, final String s) {
		// both arguments must be non-null
		subscribeRequest.getClass();
		s.getClass();
		subscribeRequest.channel_ = s;
	}

	public static final class Builder extends GeneratedMessageLite.Builder<SubscribeRequest2, Builder> implements MessageLiteOrBuilder {
		public Builder() {
			super(SubscribeRequest2.getDefaultInstance());
		}

		public Builder setChannel(final String value) {
			copyOnWrite();
			SubscribeRequest2.setChannel(instance, value);
			return this;
		}
	}

}
