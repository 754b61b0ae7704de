/*
 * Builds a Retrofit converter factory around the Gson that the calling Koin scope resolves. invoke
 * checks both arguments, fetches Gson by class with no qualifier or parameters, and passes it to
 * GsonConverterFactory.create. The parameters holder is checked but never read.
 */
package app.di;

import com.google.gson.Gson;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;
import org.koin.core.parameter.ParametersHolder;
import org.koin.core.scope.Scope;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * Wraps the scope's Gson in a new GsonConverterFactory on each call. NetworkModule binds it with Kind.Factory.
 */
public final class GsonConverterDefinition extends Lambda<GsonConverterFactory> implements Function2<Scope, ParametersHolder, GsonConverterFactory> {
    public static final GsonConverterDefinition INSTANCE = new GsonConverterDefinition();

    public GsonConverterDefinition() {
        super(2);
    }

    @Override
    public final GsonConverterFactory invoke(Scope receiver, ParametersHolder parameters) {
        Intrinsics.checkNotNullParameter(receiver, "$this$factory");
        Intrinsics.checkNotNullParameter(parameters, "it");
        // If the scope has no Gson definition, this get throws and no converter factory is built,
        // so Gson must be resolvable from the receiving scope.
        Gson gson = (Gson) receiver.get(Reflection.getOrCreateKotlinClass(Gson.class), null, null);
        return GsonConverterFactory.create(gson);
    }
}
