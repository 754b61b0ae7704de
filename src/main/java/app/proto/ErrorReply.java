package app.proto;

import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.MessageLiteOrBuilder;
import com.google.protobuf.Parser;

public final class ErrorReply extends GeneratedMessageLite<ErrorReply,ErrorReply.Builder> implements MessageLiteOrBuilder
{
  public static final int CODE_FIELD_NUMBER = 1;
  private static final ErrorReply DEFAULT_INSTANCE;
  public static final int MESSAGE_FIELD_NUMBER = 2;
  private static volatile Parser<ErrorReply> PARSER;
  private int code_;
  private String message_;

  static
  {
    DEFAULT_INSTANCE = new ErrorReply();

    GeneratedMessageLite.registerDefaultInstance(ErrorReply.class,DEFAULT_INSTANCE);
  }

  public ErrorReply()
  {
    super();

    message_ = "";
  }

  public static ErrorReply getDefaultInstance()
  { return DEFAULT_INSTANCE; }

  public static ErrorReply instance()
  { return DEFAULT_INSTANCE; }

  public static ErrorReply defaultInstance()
  { return DEFAULT_INSTANCE; }

  @Override
  protected final Object dynamicMethod(final GeneratedMessageLite.MethodToInvoke method, final Object arg0, final Object arg1)
  {
    Object result = null;

    switch(method.ordinal())
    {
      case 0:
        return (byte)1;
      case 1:
        return null;
      case 2:
        return newMessageInfo(ErrorReply.DEFAULT_INSTANCE,"\u0000\u0002\u0000\u0000\u0001\u0002\u0002\u0000\u0000\u0000\u0001\u000b\u0002\u0208",new Object[] {"code_","message_"});
      case 3:
        return new ErrorReply();
      case 4:
        return new ErrorReply.Builder();
      case 5:
        result = ErrorReply.DEFAULT_INSTANCE;
        break;
      case 6:
        result = ErrorReply.PARSER;
        if(result == null)
          synchronized(ErrorReply.class)
          {
            result = ErrorReply.PARSER;
            if(result == null)
            {
              result = new GeneratedMessageLite.DefaultInstanceBasedParser(ErrorReply.DEFAULT_INSTANCE);
              ErrorReply.PARSER = (Parser<ErrorReply>)result;
            }
          }
        break;
      default:
        throw new UnsupportedOperationException();
    }

    return result;
  }

  public final int getCode()
  { return code_; }

  public final String getMessage()
  { return message_; }

  public static final class Builder extends GeneratedMessageLite.Builder<ErrorReply,ErrorReply.Builder> implements MessageLiteOrBuilder
  {
    public Builder()
    { super(ErrorReply.getDefaultInstance()); }
  }
}
