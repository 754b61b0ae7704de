/*
 * Koin definition body: invoke takes the Retrofit instance from the receiving Scope by class, with
 * no qualifier and no parameters, and asks it to create an implementation of the WebSocketTokenApi
 * interface. INSTANCE is the shared lambda object that the module uses.
 */
package app.di;

import api.WebSocketTokenApi;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;
import org.koin.core.parameter.ParametersHolder;
import org.koin.core.scope.Scope;
import retrofit2.Retrofit;

/**
 * Builds WebSocketTokenApi from the scope's retrofit2.Retrofit instance. CoreModule registers it as a singleton.
 */
public final class WebSocketTokenApiDefinition extends Lambda<WebSocketTokenApi> implements Function2<Scope, ParametersHolder, WebSocketTokenApi> {
    public static final WebSocketTokenApiDefinition INSTANCE = new WebSocketTokenApiDefinition();

    public WebSocketTokenApiDefinition() {
        // The arity passed to Kotlin's Lambda; it must match the two invoke parameters, Scope and
        // ParametersHolder.
        super(2);
    }

    @Override
    public final WebSocketTokenApi invoke(Scope receiver, ParametersHolder parameters) {
        Intrinsics.checkNotNullParameter(receiver, "$this$single");
        Intrinsics.checkNotNullParameter(parameters, "it");
        // Retrofit.create builds the API implementation from the interface's annotated methods.
        Object objCreate = ((Retrofit) receiver.get(Reflection.getOrCreateKotlinClass(Retrofit.class), null, null)).create(WebSocketTokenApi.class);
        // Throws NullPointerException if create returned null, so this method never returns null.
        Intrinsics.checkNotNullExpressionValue(objCreate, "create(...)");
        return (WebSocketTokenApi) objCreate;
    }
}
