package app.proto;

import com.google.protobuf.ByteString;
import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.MapEntryLite;
import com.google.protobuf.MapFieldLite;
import com.google.protobuf.MessageLiteOrBuilder;
import com.google.protobuf.Parser;
import com.google.protobuf.WireFormat;

public final class ConnectRequest extends GeneratedMessageLite<ConnectRequest,ConnectRequest.Builder> implements MessageLiteOrBuilder
{
  public static final int DATA_FIELD_NUMBER = 2;
  public static final int NAME_FIELD_NUMBER = 4;
  private static final ConnectRequest DEFAULT_INSTANCE;
  private static volatile Parser<ConnectRequest> PARSER;
  public static final int SUBS_FIELD_NUMBER = 3;
  public static final int TOKEN_FIELD_NUMBER = 1;
  public static final int VERSION_FIELD_NUMBER = 5;
  private ByteString data_;
  private String name_;
  private MapFieldLite<String,SubscribeRequest> subs_;
  private String token_;
  private String version_;

  static
  {
    DEFAULT_INSTANCE = new ConnectRequest();

    GeneratedMessageLite.registerDefaultInstance(ConnectRequest.class,DEFAULT_INSTANCE);
  }

  public ConnectRequest()
  {
    super();

    token_ = "";
    data_ = ByteString.EMPTY;

    subs_ = MapFieldLite.emptyMapField();

    name_ = "";
    version_ = "";
  }

  public static MapFieldLite getMutableSubsMap(final ConnectRequest request)
  {
    final MapFieldLite subs = request.subs_;

    if(!subs.isMutable())
      request.subs_ = subs.mutableCopy();

    return request.subs_;
  }

  public static void setNameJava(final ConnectRequest request)
  { request.name_ = "java"; }

  public static void setToken(final ConnectRequest request, final String token)
  {
    // throws on null
    token.getClass();
    request.token_ = token;
  }

  public static ConnectRequest getDefaultInstance()
  { return DEFAULT_INSTANCE; }

  public static ConnectRequest.Builder newBuilder()
  { return (ConnectRequest.Builder)ConnectRequest.DEFAULT_INSTANCE.dynamicMethod(GeneratedMessageLite.MethodToInvoke.NEW_BUILDER); }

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
        return newMessageInfo(ConnectRequest.DEFAULT_INSTANCE,"\u0000\u0005\u0000\u0000\u0001\u0005\u0005\u0001\u0000\u0000\u0001\u0208\u0002\n\u00032\u0004\u0208\u0005\u0208",new Object[] {"token_","data_","subs_",ConnectRequest.SubsEntryHolder.entryDefault,"name_","version_"});
      case 3:
        return new ConnectRequest();
      case 4:
        return new ConnectRequest.Builder();
      case 5:
        result = ConnectRequest.DEFAULT_INSTANCE;
        break;
      case 6:
        result = ConnectRequest.PARSER;
        if(result == null)
          synchronized(ConnectRequest.class)
          {
            result = ConnectRequest.PARSER;
            if(result == null)
            {
              result = new GeneratedMessageLite.DefaultInstanceBasedParser(ConnectRequest.DEFAULT_INSTANCE);
              ConnectRequest.PARSER = (Parser<ConnectRequest>)result;
            }
          }
        break;
      default:
        throw new UnsupportedOperationException();
    }

    return result;
  }

  public static final class Builder extends GeneratedMessageLite.Builder<ConnectRequest,ConnectRequest.Builder> implements MessageLiteOrBuilder
  {
    public Builder()
    { super(ConnectRequest.getDefaultInstance()); }

    public Builder setToken(final String token)
    {
      copyOnWrite();
      ConnectRequest.setToken(instance,token);
      return this;
    }

    public Builder setNameJava()
    {
      copyOnWrite();
      ConnectRequest.setNameJava(instance);
      return this;
    }

    public Builder putSubs(final String channel, final SubscribeRequest request)
    {
      copyOnWrite();
      ConnectRequest.getMutableSubsMap(instance).put(channel,request);
      return this;
    }
  }

  public static final class SubsEntryHolder
  {
    public static final MapEntryLite<String,SubscribeRequest> entryDefault;

    static
    { entryDefault = MapEntryLite.newDefaultInstance(WireFormat.FieldType.STRING,"",WireFormat.FieldType.MESSAGE,SubscribeRequest.instance()); }
  }
}
