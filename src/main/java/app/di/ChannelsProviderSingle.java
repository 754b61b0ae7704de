package app.di;


import android.content.Context;
import app.storage.ChannelsProvider;
import com.google.gson.Gson;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;
import org.koin.core.parameter.ParametersHolder;
import org.koin.core.scope.Scope;

/**
 * Koin definition body for ChannelsProvider.
 */
public final class ChannelsProviderSingle extends Lambda<ChannelsProvider> implements Function2<Scope, ParametersHolder, ChannelsProvider> {
    public ChannelsProviderSingle() {
        super(2);
    }

    @Override
    public final ChannelsProvider invoke(Scope scope, ParametersHolder params) {
        // Gson goes through Scope.get on this call's receiver. Context comes straight from the
        // scope.
        // Argument order must follow the ChannelsProvider constructor.
        return new ChannelsProvider((Gson) scope.get(Reflection.getOrCreateKotlinClass(Gson.class), null, null), (Context) scope.get(Reflection.getOrCreateKotlinClass(Context.class), null, null));
    }
}
