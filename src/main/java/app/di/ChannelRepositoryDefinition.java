package app.di;


import app.alarm.repository.ChannelRepositoryImpl;
import api.ChannelApi;
import app.storage.ChannelsProvider;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;
import org.koin.core.parameter.ParametersHolder;
import org.koin.core.scope.Scope;

/**
 * Koin definition body for ChannelRepositoryImpl. It combines the local channel store with the
 * remote API.
 */
public final class ChannelRepositoryDefinition extends Lambda<ChannelRepositoryImpl> implements Function2<Scope, ParametersHolder, ChannelRepositoryImpl> {
    public ChannelRepositoryDefinition() {
        super(2);
    }

    @Override
    public final ChannelRepositoryImpl invoke(Scope scope, ParametersHolder params) {
        // ChannelsProvider goes through Scope.get on this call's receiver. ChannelApi comes
        // straight from the scope.
        // Argument order must follow the ChannelRepositoryImpl constructor.
        return new ChannelRepositoryImpl((ChannelsProvider) scope.get(Reflection.getOrCreateKotlinClass(ChannelsProvider.class), null, null), (ChannelApi) scope.get(Reflection.getOrCreateKotlinClass(ChannelApi.class), null, null));
    }
}
