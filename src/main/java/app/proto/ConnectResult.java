package app.proto;

import com.google.protobuf.ByteString;
import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.MapEntryLite;
import com.google.protobuf.MapFieldLite;
import com.google.protobuf.MessageLiteOrBuilder;
import com.google.protobuf.Parser;
import com.google.protobuf.WireFormat;

import java.util.Collections;
import java.util.Map;

public final class ConnectResult extends GeneratedMessageLite<ConnectResult,ConnectResult.Builder> implements MessageLiteOrBuilder
{
  public static final int CLIENT_FIELD_NUMBER = 1;
  public static final int DATA_FIELD_NUMBER = 5;
  private static final ConnectResult DEFAULT_INSTANCE;
  public static final int EXPIRES_FIELD_NUMBER = 3;
  private static volatile Parser<ConnectResult> PARSER;
  public static final int SUBS_FIELD_NUMBER = 6;
  public static final int TTL_FIELD_NUMBER = 4;
  public static final int VERSION_FIELD_NUMBER = 2;
  private String client_;
  private ByteString data_;
  private boolean expires_;
  private MapFieldLite<String,Reply> subs_;
  private int ttl_;
  private String version_;

  static
  {
    DEFAULT_INSTANCE = new ConnectResult();

    GeneratedMessageLite.registerDefaultInstance(ConnectResult.class,DEFAULT_INSTANCE);
  }

  public ConnectResult()
  {
    super();

    client_ = "";
    version_ = "";

    data_ = ByteString.EMPTY;

    subs_ = MapFieldLite.emptyMapField();
  }

  public static ConnectResult getDefaultInstance()
  { return DEFAULT_INSTANCE; }

  public static ConnectResult parseFrom(final byte[] byteArray) throws InvalidProtocolBufferException
  { return (ConnectResult)GeneratedMessageLite.parseFrom(ConnectResult.DEFAULT_INSTANCE,byteArray); }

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
        return newMessageInfo(ConnectResult.DEFAULT_INSTANCE,"\u0000\u0006\u0000\u0000\u0001\u0006\u0006\u0001\u0000\u0000\u0001\u0208\u0002\u0208\u0003\u0007\u0004\u000b\u0005\n\u00062",new Object[] {"client_","version_","expires_","ttl_","data_","subs_",ConnectResult.SubsEntryDefaults.entryDefault});
      case 3:
        return new ConnectResult();
      case 4:
        return new ConnectResult.Builder();
      case 5:
        result = ConnectResult.DEFAULT_INSTANCE;
        break;
      case 6:
        result = ConnectResult.PARSER;
        if(result == null)
          synchronized(ConnectResult.class)
          {
            result = ConnectResult.PARSER;
            if(result == null)
            {
              result = new GeneratedMessageLite.DefaultInstanceBasedParser(ConnectResult.DEFAULT_INSTANCE);
              ConnectResult.PARSER = (Parser<ConnectResult>)result;
            }
          }
        break;
      default:
        throw new UnsupportedOperationException();
    }

    return result;
  }

  public final String getClient()
  { return client_; }

  public final ByteString getData()
  { return data_; }

  public final boolean getExpires()
  { return expires_; }

  public final Map<String,Reply> getSubsMap()
  { return Collections.unmodifiableMap(subs_); }

  public final int getTtl()
  { return ttl_; }

  public static final class Builder extends GeneratedMessageLite.Builder<ConnectResult,ConnectResult.Builder> implements MessageLiteOrBuilder
  {
    public Builder()
    { super(ConnectResult.getDefaultInstance()); }
  }

  public static final class SubsEntryDefaults
  {
    public static final MapEntryLite<String,Reply> entryDefault;

    static
    { entryDefault = MapEntryLite.newDefaultInstance(WireFormat.FieldType.STRING,"",WireFormat.FieldType.MESSAGE,Reply.defaultInstance()); }
  }
}
