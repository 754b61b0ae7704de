package app.di;

import api.ChannelApi;

/**
 * Builds ChannelApi from the scope's z9.b0_2 instance. CoreModule registers it as a singleton.
 */
public final class ChannelApiDefinition extends a8.m_2 implements z7.p_2 {
    public static final ChannelApiDefinition INSTANCE = new ChannelApiDefinition();

    public ChannelApiDefinition() {
        super(2);
    }

    @Override
    public final Object n(Object receiver, Object parameters) {
        Object objCreate = ((z9.b0_2) androidx.activity.f_2.b((x9.a) receiver, "$this$single", (u9.a) parameters, "it",
                z9.b0_2.class, null, null)).b(ChannelApi.class);
        a8.l_2.e(objCreate, "create(...)");
        return (ChannelApi) objCreate;
    }
}
