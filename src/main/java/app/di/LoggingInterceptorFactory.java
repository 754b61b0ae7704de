package app.di;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import org.koin.core.parameter.ParametersHolder;
import org.koin.core.scope.Scope;
import okhttp3.logging.HttpLoggingInterceptor;

/**
 * Koin definition body for an HttpLoggingInterceptor. Each call returns a new instance, so the
 * field set below is never shared between callers.
 */
public final class LoggingInterceptorFactory extends Lambda<HttpLoggingInterceptor> implements Function2<Scope, ParametersHolder, HttpLoggingInterceptor> {
    public static final LoggingInterceptorFactory INSTANCE = new LoggingInterceptorFactory();

    public LoggingInterceptorFactory() {
        super(2);
    }

    @Override
    public final HttpLoggingInterceptor invoke(Scope scope, ParametersHolder params) {
        Intrinsics.checkNotNullParameter(scope, "$this$factory");
        Intrinsics.checkNotNullParameter(params, "it");
        HttpLoggingInterceptor interceptor = new HttpLoggingInterceptor();
        // Set before the instance is returned, so no caller sees the value from the constructor.
        interceptor.setLevel(HttpLoggingInterceptor.Level.BODY);
        return interceptor;
    }
}
