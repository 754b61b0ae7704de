package app.di;


import app.alarm.repository.WebSocketRepositoryImpl;
import api.WebSocketTokenApi;
import app.socket.Client;
import app.storage.LastRequestStore;
import app.storage.TokenStore;
import app.websocket.SubscriptionListener;
import app.websocket.WebsocketListener;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;
import org.koin.core.parameter.ParametersHolder;
import org.koin.core.scope.Scope;

/**
 * Koin definition body for WebSocketRepositoryImpl. It needs six dependencies, and resolving it
 * also resolves each of them.
 */
public final class WebSocketRepositoryDefinition extends Lambda<WebSocketRepositoryImpl> implements Function2<Scope, ParametersHolder, WebSocketRepositoryImpl> {
    public WebSocketRepositoryDefinition() {
        super(2);
    }

    @Override
    public final WebSocketRepositoryImpl invoke(Scope scope, ParametersHolder params) {
        // Client goes through Scope.get on this call's receiver. The other five come
        // straight from the scope.
        // Argument order must follow the WebSocketRepositoryImpl constructor. Adding or reordering
        // a dependency needs a matching change here.
        return new WebSocketRepositoryImpl((Client) scope.get(Reflection.getOrCreateKotlinClass(Client.class), null, null), (WebsocketListener) scope.get(Reflection.getOrCreateKotlinClass(WebsocketListener.class), null, null), (SubscriptionListener) scope.get(Reflection.getOrCreateKotlinClass(SubscriptionListener.class), null, null), (TokenStore) scope.get(Reflection.getOrCreateKotlinClass(TokenStore.class), null, null), (LastRequestStore) scope.get(Reflection.getOrCreateKotlinClass(LastRequestStore.class), null, null), (WebSocketTokenApi) scope.get(Reflection.getOrCreateKotlinClass(WebSocketTokenApi.class), null, null));
    }
}
