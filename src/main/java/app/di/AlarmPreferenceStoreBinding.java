package app.di;

import app.socket.AlarmPreferenceStore;

/**
 * ServiceModule applies this to the first WebsocketListener definition, appending
 * AlarmPreferenceStore's class to that definition's f.
 */
public final class AlarmPreferenceStoreBinding extends a8.m_2 implements z7.l_2 {
    public static final AlarmPreferenceStoreBinding INSTANCE = new AlarmPreferenceStoreBinding();

    public AlarmPreferenceStoreBinding() {
        super(1);
    }

    @Override
    public final Object p(Object receiver) {
        p9.a singleOf = (p9.a) receiver;
        a8.l_2.f(singleOf, "$this$singleOf");
        singleOf.f = p7.j_2.d0(singleOf.f, a8.y_2.a(AlarmPreferenceStore.class));
        return o7.j_2.a;
    }
}
