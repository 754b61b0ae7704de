/*
 * Supplies the ChannelApi implementation to Koin: invoke takes the resolving scope, fetches its
 * retrofit2.Retrofit binding and returns the proxy that Retrofit.create generates for the
 * ChannelApi interface.
 */
package app.di;

import api.ChannelApi;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;
import org.koin.core.parameter.ParametersHolder;
import org.koin.core.scope.Scope;
import retrofit2.Retrofit;

/**
 * Builds ChannelApi from the scope's retrofit2.Retrofit instance. CoreModule registers it as a singleton.
 */
public final class ChannelApiDefinition extends Lambda<ChannelApi> implements Function2<Scope, ParametersHolder, ChannelApi> {
    public static final ChannelApiDefinition INSTANCE = new ChannelApiDefinition();

    public ChannelApiDefinition() {
        super(2);
    }

    @Override
    public final ChannelApi invoke(Scope receiver, ParametersHolder parameters) {
        Intrinsics.checkNotNullParameter(receiver, "$this$single");
        Intrinsics.checkNotNullParameter(parameters, "it");
        // NetworkModule binds Retrofit as a factory, so this get builds a new Retrofit. Because
        // this is a singleton definition, that happens only on the first request.
        Object objCreate = ((Retrofit) receiver.get(Reflection.getOrCreateKotlinClass(Retrofit.class), null, null)).create(ChannelApi.class);
        Intrinsics.checkNotNullExpressionValue(objCreate, "create(...)");
        return (ChannelApi) objCreate;
    }
}
