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

public final class PushMessage extends GeneratedMessageLite<PushMessage,PushMessage.Builder> implements MessageLiteOrBuilder
{
  public static final int CLIENT_FIELD_NUMBER = 1;
  public static final int DATA_FIELD_NUMBER = 5;
  private static final PushMessage DEFAULT_INSTANCE;
  public static final int EXPIRES_FIELD_NUMBER = 3;
  private static volatile Parser<PushMessage> PARSER;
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
    DEFAULT_INSTANCE = new PushMessage();

    GeneratedMessageLite.registerDefaultInstance(PushMessage.class,DEFAULT_INSTANCE);
  }

  public PushMessage()
  {
    super();

    client_ = "";
    version_ = "";

    data_ = ByteString.EMPTY;

    subs_ = MapFieldLite.emptyMapField();
  }

  public static PushMessage getDefaultInstance()
  { return DEFAULT_INSTANCE; }

  public static PushMessage parseFrom(final byte[] byteArray) throws InvalidProtocolBufferException
  { return (PushMessage)GeneratedMessageLite.parseFrom(PushMessage.DEFAULT_INSTANCE,byteArray); }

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
        return newMessageInfo(PushMessage.DEFAULT_INSTANCE,"\u0000\u0006\u0000\u0000\u0001\u0006\u0006\u0001\u0000\u0000\u0001\u0208\u0002\u0208\u0003\u0007\u0004\u000b\u0005\n\u00062",new Object[] {"client_","version_","expires_","ttl_","data_","subs_",PushMessage.SubsEntryDefaults.entryDefault});
      case 3:
        return new PushMessage();
      case 4:
        return new PushMessage.Builder();
      case 5:
        result = PushMessage.DEFAULT_INSTANCE;
        break;
      case 6:
        result = PushMessage.PARSER;
        if(result == null)
          synchronized(PushMessage.class)
          {
            result = PushMessage.PARSER;
            if(result == null)
            {
              result = new GeneratedMessageLite.DefaultInstanceBasedParser(PushMessage.DEFAULT_INSTANCE);
              PushMessage.PARSER = (Parser<PushMessage>)result;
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

  public static final class Builder extends GeneratedMessageLite.Builder<PushMessage,PushMessage.Builder> implements MessageLiteOrBuilder
  {
    public Builder()
    { super(PushMessage.getDefaultInstance()); }
  }

  public static final class SubsEntryDefaults
  {
    public static final MapEntryLite<String,Reply> entryDefault;

    static
    { entryDefault = MapEntryLite.newDefaultInstance(WireFormat.FieldType.STRING,"",WireFormat.FieldType.MESSAGE,Reply.defaultInstance()); }
  }
}
