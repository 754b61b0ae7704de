package app.di;


import android.content.Context;
import app.storage.TokenStore;
import com.google.gson.Gson;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;
import org.koin.core.parameter.ParametersHolder;
import org.koin.core.scope.Scope;

/**
 * Koin definition body for TokenStore.
 */
public final class TokenStoreSingle extends Lambda<TokenStore> implements Function2<Scope, ParametersHolder, TokenStore> {
    public TokenStoreSingle() {
        super(2);
    }

    @Override
    public final TokenStore invoke(Scope scope, ParametersHolder params) {
        // Gson goes through Scope.get on this call's receiver. Context comes straight from the
        // scope.
        // Argument order must follow the TokenStore constructor.
        return new TokenStore((Gson) scope.get(Reflection.getOrCreateKotlinClass(Gson.class), null, null), (Context) scope.get(Reflection.getOrCreateKotlinClass(Context.class), null, null));
    }
}
