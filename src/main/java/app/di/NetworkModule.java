/*
 * Registers six HTTP-stack bindings in the root scope of a Koin module: Gson,
 * GsonConverterFactory, HttpLoggingInterceptor, Interceptor, OkHttpClient and Retrofit. Each pairs
 * a definition object's INSTANCE with the type's KClass in a BeanDefinition and indexes a
 * FactoryInstanceFactory under that type. Because these are factories, every request runs the
 * definition again. Each singleton in CoreModule that resolves Retrofit therefore gets its own
 * Retrofit.
 */
package app.di;

import okhttp3.Interceptor;
import okhttp3.OkHttpClient;
import okhttp3.logging.HttpLoggingInterceptor;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

import kotlin.jvm.internal.Lambda;
import kotlin.jvm.functions.Function1;
import org.koin.core.module.Module;
import kotlin.jvm.internal.Intrinsics;
import org.koin.core.definition.Kind;
import kotlin.reflect.KClass;
import kotlin.jvm.internal.Reflection;
import org.koin.core.qualifier.Qualifier;
import org.koin.core.registry.ScopeRegistry;
import org.koin.core.definition.BeanDefinition;
import kotlin.collections.CollectionsKt;
import org.koin.core.instance.FactoryInstanceFactory;
import kotlin.Unit;

import com.google.gson.Gson;

/**
 * Every binding here uses definition.Kind.Factory and goes through module.indexPrimaryType with instance.FactoryInstanceFactory, so nothing is added
 * to module.eagerInstances.
 */
public final class NetworkModule extends Lambda implements Function1 {
    /**
     * This is the shared stateless instance that ModuleDefinitions runs on a new Module(false).
     */
    public static final NetworkModule INSTANCE = new NetworkModule();

    public NetworkModule() {
        super(1);
    }

    @Override
    public final Object invoke(Object receiver) {
        Module module = (Module) receiver;
        Intrinsics.checkNotNullParameter(module, "$this$module");
        GsonFactory gsonFactory = GsonFactory.INSTANCE;
        // Kind.Factory and the root qualifier are reused by all six BeanDefinitions.
        Kind factory = Kind.Factory;
        KClass gsonClass = Reflection.getOrCreateKotlinClass(Gson.class);
        Qualifier rootQualifier = ScopeRegistry.Companion.getRootScopeQualifier();
        // Gson is bound first. GsonConverterDefinition resolves Gson to build the gson.GsonConverterFactory binding
        // registered next.
        BeanDefinition gsonDefinition = new BeanDefinition<>(rootQualifier, gsonClass, null, gsonFactory, factory, CollectionsKt.emptyList());
        // indexPrimaryType keys the factory by Gson's class, the null qualifier and the root
        // scope, so a request for Gson reaches GsonFactory.
        module.indexPrimaryType(new FactoryInstanceFactory<>(gsonDefinition));
        GsonConverterDefinition gsonConverterDefinition = GsonConverterDefinition.INSTANCE;
        KClass converterClass = Reflection.getOrCreateKotlinClass(GsonConverterFactory.class);
        BeanDefinition converterDefinition = new BeanDefinition<>(rootQualifier, converterClass, null, gsonConverterDefinition, factory, CollectionsKt.emptyList());
        module.indexPrimaryType(new FactoryInstanceFactory<>(converterDefinition));
        LoggingInterceptorFactory loggingInterceptorFactory = LoggingInterceptorFactory.INSTANCE;
        KClass loggingInterceptorClass = Reflection.getOrCreateKotlinClass(HttpLoggingInterceptor.class);
        BeanDefinition loggingInterceptorDefinition = new BeanDefinition<>(rootQualifier, loggingInterceptorClass, null, loggingInterceptorFactory, factory, CollectionsKt.emptyList());
        // HttpLoggingInterceptor gets its own key. With no secondary types, it is not found by a
        // request for Interceptor.
        module.indexPrimaryType(new FactoryInstanceFactory<>(loggingInterceptorDefinition));
        InterceptorFactory interceptorFactory = InterceptorFactory.INSTANCE;
        KClass interceptorClass = Reflection.getOrCreateKotlinClass(Interceptor.class);
        BeanDefinition interceptorDefinition = new BeanDefinition<>(rootQualifier, interceptorClass, null, interceptorFactory, factory, CollectionsKt.emptyList());
        // A request for Interceptor resolves InterceptorFactory's result, not the logging
        // interceptor bound above.
        module.indexPrimaryType(new FactoryInstanceFactory<>(interceptorDefinition));
        OkHttpClientFactory okHttpClientFactory = OkHttpClientFactory.INSTANCE;
        KClass clientClass = Reflection.getOrCreateKotlinClass(OkHttpClient.class);
        BeanDefinition clientDefinition = new BeanDefinition<>(rootQualifier, clientClass, null, okHttpClientFactory, factory, CollectionsKt.emptyList());
        module.indexPrimaryType(new FactoryInstanceFactory<>(clientDefinition));
        RetrofitFactory retrofitFactory = RetrofitFactory.INSTANCE;
        KClass retrofitClass = Reflection.getOrCreateKotlinClass(Retrofit.class);
        BeanDefinition retrofitDefinition = new BeanDefinition<>(rootQualifier, retrofitClass, null, retrofitFactory, factory, CollectionsKt.emptyList());
        // Retrofit is registered last, but lookups happen at request time, so the order within
        // this method does not limit what RetrofitFactory may resolve.
        module.indexPrimaryType(new FactoryInstanceFactory<>(retrofitDefinition));
        // Unlike the singleton modules, this method never reads the eager set or createdAtStart.
        return Unit.INSTANCE;
    }
}
