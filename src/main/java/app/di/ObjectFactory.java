package app.di;

import app.socket.AlarmSettings;

/**
 * Returns a new AlarmSettings on each call. ServiceModule binds it with p9.c_2.Factory.
 */
public final class ObjectFactory extends a8.m_2 implements z7.p_2 {
    public ObjectFactory() {
        super(2);
    }

    @Override
    public final Object n(Object receiver, Object parameters) {
        x9.a factory = (x9.a) receiver;
        u9.a it = (u9.a) parameters;
        a8.l_2.f(factory, "$this$factory");
        a8.l_2.f(it, "it");
        return new AlarmSettings();
    }
}
