package app.di;

import app.websocket.WebsocketListener;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;
import org.koin.core.parameter.ParametersHolder;
import org.koin.core.scope.Scope;

/**
 * Koin definition body for a WebsocketListener. It has the same body as ApiDataSourceDefinition,
 * so both must change together.
 */
public final class ApiDataSourceSingle extends Lambda<WebsocketListener> implements Function2<Scope, ParametersHolder, WebsocketListener> {
    public ApiDataSourceSingle() {
        super(2);
    }

    @Override
    public final WebsocketListener invoke(Scope scope, ParametersHolder params) {
        // Resolved through f_2.b with this call's parameters.
        m8.c_2 dependency = (m8.c_2) androidx.activity.f_2.b(scope, "$this$single", params, "it", m8.c_2.class, null, null);
        return new WebsocketListener(dependency);
    }
}
