package app.di;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Executor;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;
import okhttp3.HttpUrl;
import okhttp3.OkHttpClient;
import org.koin.core.parameter.ParametersHolder;
import org.koin.core.scope.Scope;
import retrofit2.CallAdapter;
import retrofit2.Converter;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * Koin definition body for Retrofit. It assembles the converter and call-adapter lists itself, in
 * the same order Retrofit's own builder produces.
 */
public final class RetrofitFactory extends Lambda<Retrofit> implements Function2<Scope, ParametersHolder, Retrofit> {
    public static final RetrofitFactory INSTANCE = new RetrofitFactory();

    public RetrofitFactory() {
        super(2);
    }

    @Override
    public final Retrofit invoke(Scope scope, ParametersHolder params) {
        Intrinsics.checkNotNullParameter(scope, "$this$factory");
        Intrinsics.checkNotNullParameter(params, "it");
        ArrayList converterFactories = new ArrayList();
        ArrayList callAdapterFactories = new ArrayList();
        // The system property "backend.url" points the app at another backend, such as the stub one.
        HttpUrl baseUrl = HttpUrl.get(System.getProperty("backend.url", "https://backend.example/api/"));
        // A base URL ending in "/" has an empty last segment: "/api/" gives ["api", ""]. Any other
        // ending throws below.
        List<String> pathSegments = baseUrl.pathSegments();
        // The base URL has to end with a slash
        if ("".equals(pathSegments.get(pathSegments.size() - 1))) {
            // The resolved gson.GsonConverterFactory converter is the only caller-supplied converter.
            converterFactories.add((Converter.Factory) scope.get(Reflection.getOrCreateKotlinClass(GsonConverterFactory.class), null, null));
            // Resolved on each call, so this Retrofit uses whichever OkHttpClient the scope
            // returns now.
            OkHttpClient client = (OkHttpClient) scope.get(Reflection.getOrCreateKotlinClass(OkHttpClient.class), null, null);
            // Retrofit's builder adds its own call adapters and converters around the supplied ones.
            Retrofit.Builder builder = new Retrofit.Builder().baseUrl(baseUrl).client(client);
            // Retrofit uses the first factory that accepts a return type. With Java 8 types,
            // CompletableFuture support is tried before the default adapter.
            callAdapterFactories.forEach(factory -> builder.addCallAdapterFactory((CallAdapter.Factory) factory));
            // Built-in converters come first, so they win over gson.GsonConverterFactory for the types they handle.
            converterFactories.forEach(factory -> builder.addConverterFactory((Converter.Factory) factory));
            // The Optional converter goes last, after gson.GsonConverterFactory.
            return builder.build();
        }
        // Reached only when the base URL lacks a trailing slash. It fails while the definition is
        // being resolved.
        throw new IllegalArgumentException("baseUrl must end in /: " + baseUrl);
    }
}
