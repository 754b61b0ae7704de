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
import retrofit2.BuiltInConverters;
import retrofit2.CompletableFutureCallAdapterFactory;
import retrofit2.Converter;
import retrofit2.DefaultCallAdapterFactory;
import retrofit2.OptionalConverterFactory;
import retrofit2.Platform;
import retrofit2.Retrofit;

/**
 * Koin definition body for Retrofit. It assembles the converter and call-adapter lists itself, in
 * the same order Retrofit's own builder produces.
 */
public final class RetrofitFactory extends Lambda implements Function2<Scope, ParametersHolder, Retrofit> {
    public static final RetrofitFactory INSTANCE = new RetrofitFactory();

    public RetrofitFactory() {
        super(2);
    }

    @Override
    public final Retrofit invoke(Scope scope, ParametersHolder params) {
        Intrinsics.checkNotNullParameter(scope, "$this$factory");
        Intrinsics.checkNotNullParameter(params, "it");
        Platform platform = Platform.c;
        ArrayList converterFactories = new ArrayList();
        ArrayList callAdapterFactories = new ArrayList();
        HttpUrl.Builder urlBuilder = new HttpUrl.Builder();
        urlBuilder.d(null, "https://backend.example/api/");
        HttpUrl baseUrl = urlBuilder.a();
        // A base URL ending in "/" has an empty last segment: "/api/" gives ["api", ""]. Any other
        // ending throws below.
        List<String> pathSegments = baseUrl.f;
        // The base URL has to end with a slash
        if ("".equals(pathSegments.get(pathSegments.size() - 1))) {
            // The resolved aa.a converter is the only caller-supplied converter.
            converterFactories.add((Converter.Factory) scope.a(null, Reflection.getOrCreateKotlinClass(aa.a.class), null));
            // Resolved on each call, so this Retrofit uses whichever OkHttpClient the scope
            // returns now.
            OkHttpClient client = (OkHttpClient) scope.a(null, Reflection.getOrCreateKotlinClass(OkHttpClient.class), null);
            Executor executor = platform.a();
            ArrayList allCallAdapterFactories = new ArrayList(callAdapterFactories);
            DefaultCallAdapterFactory defaultFactory = new DefaultCallAdapterFactory(executor);
            boolean hasJava8Types = platform.a;
            // Retrofit uses the first factory that accepts a return type. With Java 8 types,
            // CompletableFuture support is tried before the default adapter.
            allCallAdapterFactories.addAll(hasJava8Types ? Arrays.asList(CompletableFutureCallAdapterFactory.a, defaultFactory) : Collections.singletonList(defaultFactory));
            // Capacity is supplied converters, plus built-in, plus Optional when available. One
            // converter with Java 8 types gives 3.
            ArrayList allConverterFactories = new ArrayList(converterFactories.size() + 1 + (hasJava8Types ? 1 : 0));
            // Built-in converters come first, so they win over aa.a for the types they handle.
            allConverterFactories.add(new BuiltInConverters());
            allConverterFactories.addAll(converterFactories);
            // The Optional converter goes last, after aa.a.
            allConverterFactories.addAll(hasJava8Types ? Collections.singletonList(OptionalConverterFactory.a) : Collections.emptyList());
            return new Retrofit(client, baseUrl, Collections.unmodifiableList(allConverterFactories), Collections.unmodifiableList(allCallAdapterFactories));
        }
        // Reached only when the base URL lacks a trailing slash. It fails while the definition is
        // being resolved.
        throw new IllegalArgumentException("baseUrl must end in /: " + baseUrl);
    }
}
