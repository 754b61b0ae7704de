package app.di;

import api.AlarmApi;

/**
 * Builds AlarmApi from the z9.b0_2 instance in the same scope. CoreModule binds the result as a
 * singleton.
 */
public final class ApiClientDefinition extends a8.m_2 implements z7.p_2 {
    public static final ApiClientDefinition INSTANCE = new ApiClientDefinition();

    public ApiClientDefinition() {
        super(2);
    }

    @Override
    public final Object n(Object receiver, Object parameters) {
        // Needs a z9.b0_2 binding in the scope, which NetworkModule registers.
        Object objCreate = ((z9.b0_2) androidx.activity.f_2.b((x9.a) receiver, "$this$single", (u9.a) parameters, "it",
                z9.b0_2.class, null, null)).b(AlarmApi.class);
        a8.l_2.e(objCreate, "create(...)");
        return (AlarmApi) objCreate;
    }
}
