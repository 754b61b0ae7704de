package app.di;

import kotlinx.coroutines.flow.MutableSharedFlow;
import kotlin.jvm.internal.Reflection;

import app.websocket.WebsocketListener;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;
import org.koin.core.parameter.ParametersHolder;
import org.koin.core.scope.Scope;

/**
 * Koin definition body for a WebsocketListener. It has the same body as WebsocketListenerSingle, so a
 * constructor change must be made in both.
 */
public final class WebsocketListenerDefinition extends Lambda<WebsocketListener> implements Function2<Scope, ParametersHolder, WebsocketListener> {
    public WebsocketListenerDefinition() {
        super(2);
    }

    @Override
    public final WebsocketListener invoke(Scope scope, ParametersHolder params) {
        // Resolved through Scope.get on this call's receiver.
        MutableSharedFlow dependency = (MutableSharedFlow) scope.get(Reflection.getOrCreateKotlinClass(MutableSharedFlow.class), null, null);
        return new WebsocketListener(dependency);
    }
}
