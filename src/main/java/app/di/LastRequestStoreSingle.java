/*
 * Koin definition body that builds a LastRequestStore from the Context found in the calling scope,
 * ignoring any call parameters.
 */
package app.di;

import kotlin.jvm.internal.Reflection;

import android.content.Context;
import app.storage.LastRequestStore;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;
import org.koin.core.parameter.ParametersHolder;
import org.koin.core.scope.Scope;

public final class LastRequestStoreSingle extends Lambda<LastRequestStore> implements Function2<Scope, ParametersHolder, LastRequestStore> {
    public LastRequestStoreSingle() {
        // Arity 2 matches invoke's Scope and ParametersHolder arguments.
        super(2);
    }

    @Override
    public final LastRequestStore invoke(Scope scope, ParametersHolder params) {
        // The Context is resolved through Scope.get on this call's receiver. It is the only
        // dependency.
        Context context = (Context) scope.get(Reflection.getOrCreateKotlinClass(Context.class), null, null);
        // The Context lookup runs first, so a scope without one fails before any store is built.
        return new LastRequestStore(context);
    }
}
