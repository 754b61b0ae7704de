package app.di;

import com.google.gson.Gson;

/**
 * Every binding here uses p9.c_2.Factory and goes through module.a with r9.a, so nothing is added
 * to module.c.
 */
public final class NetworkModule extends a8.m_2 implements z7.l_2 {
    public static final NetworkModule INSTANCE = new NetworkModule();

    public NetworkModule() {
        super(1);
    }

    @Override
    public final Object p(Object receiver) {
        t9.a module = (t9.a) receiver;
        a8.l_2.f(module, "$this$module");
        GsonFactory gsonFactory = GsonFactory.INSTANCE;
        p9.c_2 factory = p9.c_2.Factory;
        a8.d_2 gsonClass = a8.y_2.a(Gson.class);
        v9.b_2 rootQualifier = w9.b_2.c;
        // Gson is bound first. ApiServiceFactory resolves Gson to build the aa.a binding
        // registered next.
        p9.a gsonDefinition = new p9.a<>(rootQualifier, gsonClass, gsonFactory, factory);
        module.a(new r9.a<>(gsonDefinition));
        ApiServiceFactory apiServiceFactory = ApiServiceFactory.INSTANCE;
        a8.d_2 converterClass = a8.y_2.a(aa.a.class);
        p9.a converterDefinition = new p9.a<>(rootQualifier, converterClass, apiServiceFactory, factory);
        module.a(new r9.a<>(converterDefinition));
        RetryPolicyFactory retryPolicyFactory = RetryPolicyFactory.INSTANCE;
        a8.d_2 retryPolicyClass = a8.y_2.a(d9.b_2.class);
        p9.a retryPolicyDefinition = new p9.a<>(rootQualifier, retryPolicyClass, retryPolicyFactory, factory);
        module.a(new r9.a<>(retryPolicyDefinition));
        InterceptorFactory interceptorFactory = InterceptorFactory.INSTANCE;
        a8.d_2 interceptorClass = a8.y_2.a(q8.r_2.class);
        p9.a interceptorDefinition = new p9.a<>(rootQualifier, interceptorClass, interceptorFactory, factory);
        module.a(new r9.a<>(interceptorDefinition));
        OkHttpClientFactory okHttpClientFactory = OkHttpClientFactory.INSTANCE;
        a8.d_2 clientClass = a8.y_2.a(q8.u_2.class);
        p9.a clientDefinition = new p9.a<>(rootQualifier, clientClass, okHttpClientFactory, factory);
        module.a(new r9.a<>(clientDefinition));
        RetrofitFactory retrofitFactory = RetrofitFactory.INSTANCE;
        a8.d_2 retrofitClass = a8.y_2.a(z9.b0_2.class);
        p9.a retrofitDefinition = new p9.a<>(rootQualifier, retrofitClass, retrofitFactory, factory);
        module.a(new r9.a<>(retrofitDefinition));
        return o7.j_2.a;
    }
}
