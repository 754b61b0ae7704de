/*
 * Supplies the socket server URL as a String: the socket.url system property when it is set,
 * otherwise a fixed default address.
 */
package app.di;

import kotlin.jvm.internal.Lambda;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import org.koin.core.scope.Scope;
import org.koin.core.parameter.ParametersHolder;

public final class WebSocketUrlDefinition extends Lambda implements Function2 {
    public static final WebSocketUrlDefinition INSTANCE = new WebSocketUrlDefinition();

    public WebSocketUrlDefinition() {
        super(2);
    }

    @Override
    public final Object invoke(Object receiver, Object parameters) {
        Scope single = (Scope) receiver;
        ParametersHolder it = (ParametersHolder) parameters;
        Intrinsics.checkNotNullParameter(single, "$this$single");
        // System.getProperty returns the property unchanged whenever it is set, with no URL check.
        // ServiceModule binds the result as a singleton, so the property is read once.
        Intrinsics.checkNotNullParameter(it, "it");
        // The system property "socket.url" points the app at another socket server, such as the stub one.
        return System.getProperty("socket.url", "wss://ws.service.example/connection/websocket?format=protobuf");
    }
}
