package app.proto;

import com.google.protobuf.ByteString;
import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.Internal;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.MessageLiteOrBuilder;
import com.google.protobuf.Parser;

public final class Reply extends GeneratedMessageLite<Reply, Reply.Builder> implements MessageLiteOrBuilder {
	public static final int EXPIRES_FIELD_NUMBER = 1;
	private boolean expires_;
	public static final int TTL_FIELD_NUMBER = 2;
	private int ttl_;
	public static final int RECOVERABLE_FIELD_NUMBER = 3;
	private boolean recoverable_;
	public static final int EPOCH_FIELD_NUMBER = 6;
	private String epoch_ = "";
	public static final int PUBLICATIONS_FIELD_NUMBER = 7;
	private Internal.ProtobufList<PublicationMessage> publications_ = emptyProtobufList();
	public static final int RECOVERED_FIELD_NUMBER = 8;
	private boolean recovered_;
	public static final int OFFSET_FIELD_NUMBER = 9;
	private long offset_;
	public static final int POSITIONED_FIELD_NUMBER = 10;
	private boolean positioned_;
	public static final int DATA_FIELD_NUMBER = 11;
	private ByteString data_ = ByteString.EMPTY;
	private static final Reply DEFAULT_INSTANCE;
	private static volatile Parser<Reply> PARSER;

	public static Reply parseFrom(final byte[] data) throws InvalidProtocolBufferException {
		return GeneratedMessageLite.parseFrom(Reply.DEFAULT_INSTANCE, data);
	}

	@Override
	protected final Object dynamicMethod(final MethodToInvoke method, final Object arg0, final Object arg1) {
		switch (method.ordinal()) {
			case 0:
				return (byte) 1;
			case 1:
				return null;
			case 2: {
				final Object[] arr = {
					"expires_",
					"ttl_",
					"recoverable_",
					"epoch_",
					"publications_",
					PublicationMessage.class,
					"recovered_",
					"offset_",
					"positioned_",
					"data_"
				};
				return newMessageInfo(Reply.DEFAULT_INSTANCE, "\u0000\t\u0000\u0000\u0001\u000b\t\u0000\u0001\u0000\u0001\u0007\u0002\u000b\u0003\u0007\u0006\u0208\u0007\u001b\b\u0007\t\u0003\n\u0007\u000b\n", arr);
			}
			case 3:
				return new Reply();
			case 4:
				return new Builder();
			case 5:
				return Reply.DEFAULT_INSTANCE;
			case 6: {
				Parser<Reply> parser = Reply.PARSER;
				if (parser == null) {
					synchronized (Reply.class) {
						parser = Reply.PARSER;
						if (parser == null) {
							parser = new DefaultInstanceBasedParser<>(Reply.DEFAULT_INSTANCE);
							Reply.PARSER = parser;
						}
					}
				}
				return parser;
			}
			default:
				throw new UnsupportedOperationException();
		}
	}

	public final String getEpoch() {
		return epoch_;
	}

	public final long getOffset() {
		return offset_;
	}

	public final int getPublicationsCount() {
		return publications_.size();
	}

	public final Internal.ProtobufList getPublicationsList() {
		return publications_;
	}

	public final boolean getRecoverable() {
		return recoverable_;
	}

	static {
		GeneratedMessageLite.registerDefaultInstance(Reply.class, DEFAULT_INSTANCE = new Reply());
	}

	public static Reply getDefaultInstance() {
		return Reply.DEFAULT_INSTANCE;
	}

	public static Reply defaultInstance() {
		return Reply.DEFAULT_INSTANCE;
	}

	public static final class Builder extends GeneratedMessageLite.Builder<Reply, Builder> implements MessageLiteOrBuilder {
		public Builder() {
			super(Reply.getDefaultInstance());
		}
	}

}
