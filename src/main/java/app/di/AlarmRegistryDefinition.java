package app.di;

import api.AlarmRegistry;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;
import org.koin.core.parameter.ParametersHolder;
import org.koin.core.scope.Scope;
import retrofit2.Retrofit;

/**
 * Builds AlarmRegistry from the scope's retrofit2.Retrofit instance. CoreModule registers it as a singleton.
 */
public final class AlarmRegistryDefinition extends Lambda<AlarmRegistry> implements Function2<Scope, ParametersHolder, AlarmRegistry> {
    public static final AlarmRegistryDefinition INSTANCE = new AlarmRegistryDefinition();

    public AlarmRegistryDefinition() {
        super(2);
    }

    @Override
    public final AlarmRegistry invoke(Scope receiver, ParametersHolder parameters) {
        Intrinsics.checkNotNullParameter(receiver, "$this$single");
        Intrinsics.checkNotNullParameter(parameters, "it");
        Object objCreate = ((Retrofit) receiver.get(Reflection.getOrCreateKotlinClass(Retrofit.class), null, null)).create(AlarmRegistry.class);
        Intrinsics.checkNotNullExpressionValue(objCreate, "create(...)");
        return (AlarmRegistry) objCreate;
    }
}
