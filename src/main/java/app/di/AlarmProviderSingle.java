package app.di;


import android.content.Context;
import app.storage.AlarmProvider;
import com.google.gson.Gson;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;
import org.koin.core.parameter.ParametersHolder;
import org.koin.core.scope.Scope;

/**
 * Koin definition body for AlarmProvider.
 */
public final class AlarmProviderSingle extends Lambda<AlarmProvider> implements Function2<Scope, ParametersHolder, AlarmProvider> {
    public AlarmProviderSingle() {
        super(2);
    }

    @Override
    public final AlarmProvider invoke(Scope scope, ParametersHolder params) {
        // Gson goes through Scope.get on this call's receiver. Context comes straight from the
        // scope.
        // Argument order must follow the AlarmProvider constructor.
        return new AlarmProvider((Gson) scope.get(Reflection.getOrCreateKotlinClass(Gson.class), null, null), (Context) scope.get(Reflection.getOrCreateKotlinClass(Context.class), null, null));
    }
}
