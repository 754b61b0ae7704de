package app.di;

import kotlinx.coroutines.flow.MutableSharedFlow;


import app.storage.AlarmProvider;
import app.storage.ChannelsProvider;
import app.storage.RegionsLoader;
import app.websocket.SubscriptionListener;
import com.google.gson.Gson;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;
import org.koin.core.parameter.ParametersHolder;
import org.koin.core.scope.Scope;

/**
 * Koin definition body for SubscriptionListener. It duplicates SubscriptionListenerSingle, so both must
 * change together.
 */
public final class SubscriptionListenerDefinition extends Lambda<SubscriptionListener> implements Function2<Scope, ParametersHolder, SubscriptionListener> {
    public SubscriptionListenerDefinition() {
        super(2);
    }

    @Override
    public final SubscriptionListener invoke(Scope scope, ParametersHolder params) {
        // Gson goes through Scope.get on this call's receiver. The other four come straight from
        // the scope.
        Gson gson = (Gson) scope.get(Reflection.getOrCreateKotlinClass(Gson.class), null, null);
        // Argument order must follow the SubscriptionListener constructor.
        return new SubscriptionListener(gson, (RegionsLoader) scope.get(Reflection.getOrCreateKotlinClass(RegionsLoader.class), null, null), (AlarmProvider) scope.get(Reflection.getOrCreateKotlinClass(AlarmProvider.class), null, null), (ChannelsProvider) scope.get(Reflection.getOrCreateKotlinClass(ChannelsProvider.class), null, null), (MutableSharedFlow) scope.get(Reflection.getOrCreateKotlinClass(MutableSharedFlow.class), null, null));
    }
}
