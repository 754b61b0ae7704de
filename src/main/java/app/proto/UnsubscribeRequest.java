package app.proto;

import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.MessageLiteOrBuilder;
import com.google.protobuf.Parser;

public final class UnsubscribeRequest extends GeneratedMessageLite<UnsubscribeRequest, UnsubscribeRequest.Builder> implements MessageLiteOrBuilder {
	public static final int CHANNEL_FIELD_NUMBER = 1;
	private String channel_ = "";
	private static final UnsubscribeRequest DEFAULT_INSTANCE;
	private static volatile Parser<UnsubscribeRequest> PARSER;

	public static UnsubscribeRequest getDefaultInstance() {
		return UnsubscribeRequest.DEFAULT_INSTANCE;
	}

	public static Builder newBuilder() {
		return (Builder) UnsubscribeRequest.DEFAULT_INSTANCE.dynamicMethod(MethodToInvoke.NEW_BUILDER);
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
				return newMessageInfo(UnsubscribeRequest.DEFAULT_INSTANCE, "\u0000\u0001\u0000\u0000\u0001\u0001\u0001\u0000\u0000\u0000\u0001\u0208", arr);
			}
			case 3:
				return new UnsubscribeRequest();
			case 4:
				return new Builder();
			case 5:
				return UnsubscribeRequest.DEFAULT_INSTANCE;
			case 6: {
				Parser<UnsubscribeRequest> parser = UnsubscribeRequest.PARSER;
				if (parser == null) {
					synchronized (UnsubscribeRequest.class) {
						parser = UnsubscribeRequest.PARSER;
						if (parser == null) {
							parser = new DefaultInstanceBasedParser<>(UnsubscribeRequest.DEFAULT_INSTANCE);
							UnsubscribeRequest.PARSER = parser;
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
		GeneratedMessageLite.registerDefaultInstance(UnsubscribeRequest.class, DEFAULT_INSTANCE = new UnsubscribeRequest());
	}

	public static void setChannel(final UnsubscribeRequest subscribeRequest, final String s) {
		// both arguments must be non-null
		subscribeRequest.getClass();
		s.getClass();
		subscribeRequest.channel_ = s;
	}

	public static final class Builder extends GeneratedMessageLite.Builder<UnsubscribeRequest, Builder> implements MessageLiteOrBuilder {
		public Builder() {
			super(UnsubscribeRequest.getDefaultInstance());
		}

		public Builder setChannel(final String value) {
			copyOnWrite();
			UnsubscribeRequest.setChannel(instance, value);
			return this;
		}
	}

}
