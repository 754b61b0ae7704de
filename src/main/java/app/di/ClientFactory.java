package app.di;


import app.socket.EventListener;
import app.socket.Options;
import app.socket.Client;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;
import org.koin.core.parameter.ParametersHolder;
import org.koin.core.scope.Scope;

/**
 * Koin definition body for a Client. Each call builds a new one from three resolved
 * dependencies.
 */
public final class ClientFactory extends Lambda<Client> implements Function2<Scope, ParametersHolder, Client> {
    public ClientFactory() {
        super(2);
    }

    @Override
    public final Client invoke(Scope scope, ParametersHolder params) {
        // The String argument goes through Scope.get on this call's receiver. The other two come
        // straight from the scope.
        return new Client((String) scope.get(Reflection.getOrCreateKotlinClass(String.class), null, null), (Options) scope.get(Reflection.getOrCreateKotlinClass(Options.class), null, null), (EventListener) scope.get(Reflection.getOrCreateKotlinClass(EventListener.class), null, null));
    }
}
