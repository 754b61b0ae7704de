/*
 * Koin definition body that returns a new Options on each call. Apart from null checks, it reads
 * neither the scope nor the parameters.
 */
package app.di;

import kotlin.jvm.internal.Lambda;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import org.koin.core.scope.Scope;
import org.koin.core.parameter.ParametersHolder;

import app.socket.Options;

/**
 * Returns a new Options on each call. ServiceModule binds it with Kind.Factory.
 */
public final class OptionsFactory extends Lambda implements Function2 {
    public OptionsFactory() {
        super(2);
    }

    @Override
    public final Object invoke(Object receiver, Object parameters) {
        // Both casts come before the checks, so an argument of the wrong type throws
        // ClassCastException first.
        Scope factory = (Scope) receiver;
        ParametersHolder it = (ParametersHolder) parameters;
        Intrinsics.checkNotNullParameter(factory, "$this$factory");
        Intrinsics.checkNotNullParameter(it, "it");
        return new Options();
    }
}
