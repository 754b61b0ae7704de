package app.di;

import app.websocket.WebsocketListener;

/**
 * ServiceModule applies this to the second WebsocketListener definition, appending
 * WebsocketListener's class to its f.
 */
public final class WebsocketListenerBinding extends a8.m_2 implements z7.l_2 {
    public static final WebsocketListenerBinding INSTANCE = new WebsocketListenerBinding();

    public WebsocketListenerBinding() {
        super(1);
    }

    @Override
    public final Object p(Object receiver) {
        p9.a singleOf = (p9.a) receiver;
        a8.l_2.f(singleOf, "$this$singleOf");
        singleOf.f = p7.j_2.d0(singleOf.f, a8.y_2.a(WebsocketListener.class));
        return o7.j_2.a;
    }
}
