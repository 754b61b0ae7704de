/*
 * Koin definition body that returns a new RequestRebuildInterceptor on every call, with no
 * dependencies taken from the scope.
 */
package app.di;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import org.koin.core.parameter.ParametersHolder;
import org.koin.core.scope.Scope;

public final class InterceptorFactory extends Lambda<RequestRebuildInterceptor> implements Function2<Scope, ParametersHolder, RequestRebuildInterceptor> {
    public static final InterceptorFactory INSTANCE = new InterceptorFactory();

    public InterceptorFactory() {
        super(2);
    }

    @Override
    public final RequestRebuildInterceptor invoke(Scope scope, ParametersHolder params) {
        // The names are the Kotlin receiver and implicit lambda parameter of the factory block.
        // Both arguments are only null-checked, never used.
        Intrinsics.checkNotNullParameter(scope, "$this$factory");
        Intrinsics.checkNotNullParameter(params, "it");
        return new RequestRebuildInterceptor();
    }
}
