package app.di;

/**
 * ServiceModule binds this constant as the singleton String. A String lookup with the root
 * qualifier therefore returns it.
 */
public final class WebSocketUrlDefinition extends a8.m_2 implements z7.p_2 {
    public static final WebSocketUrlDefinition INSTANCE = new WebSocketUrlDefinition();

    public WebSocketUrlDefinition() {
        super(2);
    }

    @Override
    public final Object n(Object receiver, Object parameters) {
        x9.a single = (x9.a) receiver;
        u9.a it = (u9.a) parameters;
        a8.l_2.f(single, "$this$single");
        a8.l_2.f(it, "it");
        // The system property "socket.url" points the app at another socket server, such as the stub one.
        return System.getProperty("socket.url", "wss://ws.service.example/connection/websocket?format=protobuf");
    }
}
