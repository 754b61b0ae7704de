package app.proto;

import com.google.protobuf.ByteString;
import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.MessageLiteOrBuilder;
import com.google.protobuf.Parser;

public final class ClientInfo extends GeneratedMessageLite<ClientInfo,ClientInfo.Builder> implements MessageLiteOrBuilder
{
  public static final int CHAN_INFO_FIELD_NUMBER = 4;
  public static final int CLIENT_FIELD_NUMBER = 2;
  public static final int CONN_INFO_FIELD_NUMBER = 3;
  private static final ClientInfo DEFAULT_INSTANCE;
  private static volatile Parser<ClientInfo> PARSER;
  public static final int USER_FIELD_NUMBER = 1;
  private ByteString chanInfo_;
  private String client_;
  private ByteString connInfo_;
  private String user_;

  static
  {
    DEFAULT_INSTANCE = new ClientInfo();

    GeneratedMessageLite.registerDefaultInstance(ClientInfo.class,DEFAULT_INSTANCE);
  }

  public ClientInfo()
  {
    super();

    user_ = "";
    client_ = "";

    chanInfo_ = connInfo_ = ByteString.EMPTY;
  }

  public static ClientInfo getDefaultInstance()
  { return DEFAULT_INSTANCE; }

  public static ClientInfo instance()
  { return DEFAULT_INSTANCE; }

  public static ClientInfo defaultInstance()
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
        return newMessageInfo(ClientInfo.DEFAULT_INSTANCE,"\u0000\u0004\u0000\u0000\u0001\u0004\u0004\u0000\u0000\u0000\u0001\u0208\u0002\u0208\u0003\n\u0004\n",new Object[] {"user_","client_","connInfo_","chanInfo_"});
      case 3:
        return new ClientInfo();
      case 4:
        return new ClientInfo.Builder();
      case 5:
        result = ClientInfo.DEFAULT_INSTANCE;
        break;
      case 6:
        result = ClientInfo.PARSER;
        if(result == null)
          synchronized(ClientInfo.class)
          {
            result = ClientInfo.PARSER;
            if(result == null)
            {
              result = new GeneratedMessageLite.DefaultInstanceBasedParser(ClientInfo.DEFAULT_INSTANCE);
              ClientInfo.PARSER = (Parser<ClientInfo>)result;
            }
          }
        break;
      default:
        throw new UnsupportedOperationException();
    }

    return result;
  }

  public final ByteString getChanInfo()
  { return chanInfo_; }

  public final String getClient()
  { return client_; }

  public final ByteString getConnInfo()
  { return connInfo_; }

  public final String getUser()
  { return user_; }

  public static final class Builder extends GeneratedMessageLite.Builder<ClientInfo,ClientInfo.Builder> implements MessageLiteOrBuilder
  {
    public Builder()
    { super(ClientInfo.getDefaultInstance()); }
  }
}
