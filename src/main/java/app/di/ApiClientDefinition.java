package app.di;

import api.AlarmApi;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;
import org.koin.core.parameter.ParametersHolder;
import org.koin.core.scope.Scope;
import retrofit2.Retrofit;

/**
 * Builds AlarmApi from the retrofit2.Retrofit instance in the same scope. CoreModule binds the result as a
 * singleton.
 */
public final class ApiClientDefinition extends Lambda<AlarmApi> implements Function2<Scope, ParametersHolder, AlarmApi> {
    public static final ApiClientDefinition INSTANCE = new ApiClientDefinition();

    public ApiClientDefinition() {
        super(2);
    }

    @Override
    public final AlarmApi invoke(Scope receiver, ParametersHolder parameters) {
        Intrinsics.checkNotNullParameter(receiver, "$this$single");
        Intrinsics.checkNotNullParameter(parameters, "it");
        // Needs a retrofit2.Retrofit binding in the scope, which NetworkModule registers.
        Object objCreate = ((Retrofit) receiver.get(Reflection.getOrCreateKotlinClass(Retrofit.class), null, null)).create(AlarmApi.class);
        Intrinsics.checkNotNullExpressionValue(objCreate, "create(...)");
        return (AlarmApi) objCreate;
    }
}
