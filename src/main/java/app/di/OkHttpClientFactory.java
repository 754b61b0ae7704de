/*
 * Koin definition body that assembles an OkHttpClient with two application interceptors from the
 * scope: whatever is bound to the Interceptor type, then the HttpLoggingInterceptor. Each call
 * makes its own builder and returns a client built from it.
 */
package app.di;

import java.util.ArrayList;
import java.util.List;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;
import okhttp3.Interceptor;
import okhttp3.OkHttpClient;
import okhttp3.logging.HttpLoggingInterceptor;
import org.koin.core.parameter.ParametersHolder;
import org.koin.core.scope.Scope;

public final class OkHttpClientFactory extends Lambda<OkHttpClient> implements Function2<Scope, ParametersHolder, OkHttpClient> {
    public static final OkHttpClientFactory INSTANCE = new OkHttpClientFactory();

    public OkHttpClientFactory() {
        super(2);
    }

    @Override
    public final OkHttpClient invoke(Scope scope, ParametersHolder params) {
        Intrinsics.checkNotNullParameter(scope, "$this$factory");
        // Both arguments are only null-checked; params is never read.
        Intrinsics.checkNotNullParameter(params, "it");
        OkHttpClient.Builder builder = new OkHttpClient.Builder();
        // Looked up by the Interceptor type itself, so this gets whichever definition is bound to
        // that type, not a concrete class.
        Interceptor interceptor = (Interceptor) scope.get(Reflection.getOrCreateKotlinClass(Interceptor.class), null, null);
        // interceptors() is the builder's own mutable list, so adding to it configures the builder
        // directly.
        List<Interceptor> interceptors = builder.interceptors();
        // OkHttp runs application interceptors in list order. This one runs before logging.HttpLoggingInterceptor.
        interceptors.add(interceptor);
        interceptors.add((Interceptor) scope.get(Reflection.getOrCreateKotlinClass(HttpLoggingInterceptor.class), null, null));
        // The client takes its interceptor list and other settings from the builder at this point.
        return new OkHttpClient(builder);
    }
}
