package app.di;

import com.google.gson.Gson;

/**
 * Wraps the scope's Gson in a new aa.a on each call. NetworkModule binds aa.a with p9.c_2.Factory.
 */
public final class ApiServiceFactory extends a8.m_2 implements z7.p_2 {
    public static final ApiServiceFactory INSTANCE = new ApiServiceFactory();

    public ApiServiceFactory() {
        super(2);
    }

    @Override
    public final Object n(Object receiver, Object parameters) {
        Gson gson = (Gson) androidx.activity.f_2.b((x9.a) receiver, "$this$factory", (u9.a) parameters, "it",
                Gson.class, null, null);
        return new aa.a(gson);
    }
}
