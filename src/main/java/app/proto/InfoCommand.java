package app.proto;

import com.google.protobuf.ByteString;
import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.MessageLiteOrBuilder;
import com.google.protobuf.Parser;

public final class InfoCommand extends GeneratedMessageLite<InfoCommand, InfoCommand.Builder> implements MessageLiteOrBuilder {
  public static final int INFO_FIELD_NUMBER = 1;
  private ClientInfo info_;
  private static final InfoCommand DEFAULT_INSTANCE;
  private static volatile Parser<InfoCommand> PARSER;

  public static InfoCommand defaultInstance() {
    return DEFAULT_INSTANCE;
  }

  public final ClientInfo getInfo() {
    return info_ == null ? ClientInfo.defaultInstance() : info_;
  }

  public static InfoCommand parseFrom(ByteString data)
      throws InvalidProtocolBufferException {
    return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
  }

  @Override
  protected final Object dynamicMethod(final GeneratedMessageLite.MethodToInvoke method, final Object arg0, final Object arg1) {
    switch (method.ordinal()) {
      case 0:
        return (byte) 1;
      case 1:
        return null;
      case 2: {
        Object[] objects = {"info_"};
        return newMessageInfo(DEFAULT_INSTANCE, "\u0000\u0001\u0000\u0000\u0001\u0001\u0001\u0000\u0000\u0000\u0001\t", objects);
      }
      case 3:
        return new InfoCommand();
      case 4:
        return new Builder();
      case 5:
        return DEFAULT_INSTANCE;
      case 6: {
        Parser<InfoCommand> parser = PARSER;
        if (parser == null) {
          synchronized (InfoCommand.class) {
            parser = PARSER;
            if (parser == null) {
              parser = new GeneratedMessageLite.DefaultInstanceBasedParser<>(DEFAULT_INSTANCE);
              PARSER = parser;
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
    GeneratedMessageLite.registerDefaultInstance(InfoCommand.class, DEFAULT_INSTANCE = new InfoCommand());
  }

  public static final class Builder extends GeneratedMessageLite.Builder<
                  InfoCommand, InfoCommand.Builder> implements MessageLiteOrBuilder {
    public Builder() {
      super(DEFAULT_INSTANCE);
    }
  }

}
