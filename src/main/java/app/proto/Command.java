package app.proto;

import com.google.protobuf.ByteString;
import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.Internal;
import com.google.protobuf.MessageLiteOrBuilder;
import com.google.protobuf.Parser;

public final class Command extends GeneratedMessageLite<Command,Command.Builder> implements MessageLiteOrBuilder
{
  public static final int ID_FIELD_NUMBER = 1;
  public static final int METHOD_FIELD_NUMBER = 2;
  public static final int PARAMS_FIELD_NUMBER = 3;
  private static final Command DEFAULT_INSTANCE;
  private static volatile Parser<Command> PARSER;
  private int id_;
  private int method_;
  private ByteString params_;

  static
  {
    DEFAULT_INSTANCE = new Command();

    GeneratedMessageLite.registerDefaultInstance(Command.class,DEFAULT_INSTANCE);
  }

  public Command()
  {
    super();

    params_ = ByteString.EMPTY;
  }

  public static void setId(final Command command, final int id)
  { command.id_ = id; }

  public static void setMethod(final Command command, final MethodType method)
  { command.method_ = method.getNumber(); }

  public static void setParams(final Command command, final ByteString params)
  { command.params_ = params; }

  public static Command getDefaultInstance()
  { return DEFAULT_INSTANCE; }

  public static Command.Builder newBuilder()
  { return (Command.Builder)Command.DEFAULT_INSTANCE.dynamicMethod(GeneratedMessageLite.MethodToInvoke.NEW_BUILDER); }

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
        return newMessageInfo(Command.DEFAULT_INSTANCE,"\u0000\u0003\u0000\u0000\u0001\u0003\u0003\u0000\u0000\u0000\u0001\u000b\u0002\f\u0003\n",new Object[] {"id_","method_","params_"});
      case 3:
        return new Command();
      case 4:
        return new Command.Builder();
      case 5:
        result = Command.DEFAULT_INSTANCE;
        break;
      case 6:
        result = Command.PARSER;
        if(result == null)
          synchronized(Command.class)
          {
            result = Command.PARSER;
            if(result == null)
            {
              result = new GeneratedMessageLite.DefaultInstanceBasedParser(Command.DEFAULT_INSTANCE);
              Command.PARSER = (Parser<Command>)result;
            }
          }
        break;
      default:
        throw new UnsupportedOperationException();
    }

    return result;
  }

  public final int getId()
  { return id_; }

  public static enum MethodType implements Internal.EnumLite
  {
    CONNECT(0),
    SUBSCRIBE(1),
    UNSUBSCRIBE(2),
    PUBLISH(3),
    PRESENCE(4),
    PRESENCE_STATS(5),
    HISTORY(6),
    PING(7),
    SEND(8),
    RPC(9),
    REFRESH(10),
    SUB_REFRESH(11),
    UNRECOGNIZED(-1);

    public final int value;

    private MethodType(final int value)
    { this.value = value; }

    @Override
    public final int getNumber()
    {
      if(this == MethodType.UNRECOGNIZED)
        throw new IllegalArgumentException("Can't get the number of an unknown enum value.");

      return value;
    }
  }

  public static final class Builder extends GeneratedMessageLite.Builder<Command,Command.Builder> implements MessageLiteOrBuilder
  {
    public Builder()
    { super(Command.getDefaultInstance()); }

    public Builder setId(final int id)
    {
      copyOnWrite();
      Command.setId(instance,id);
      return this;
    }

    public Builder setMethod(final MethodType method)
    {
      copyOnWrite();
      Command.setMethod(instance,method);
      return this;
    }

    public Builder setParams(final ByteString params)
    {
      copyOnWrite();
      Command.setParams(instance,params);
      return this;
    }
  }
}
