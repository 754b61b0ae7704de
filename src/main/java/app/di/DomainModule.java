/*
 * Binds five storage types as root-scope singletons in a Koin module: AlarmProvider,
 * RegionsLoader, LastRequestStore, TokenStore and ChannelsProvider. Each step creates a new
 * definition object and builds a BeanDefinition with no qualifier and an empty secondary type
 * list. It passes that to Singles.single and adds the factory to the eager set when createdAtStart
 * is true. Unlike DataModule and ServiceModule there is no onOptions call, so nothing here adds
 * secondary types.
 */
package app.di;

import kotlin.jvm.internal.Lambda;
import kotlin.jvm.functions.Function1;
import org.koin.core.module.Module;
import kotlin.jvm.internal.Intrinsics;
import org.koin.core.definition.Kind;
import kotlin.reflect.KClass;
import kotlin.jvm.internal.Reflection;
import org.koin.core.qualifier.Qualifier;
import org.koin.core.registry.ScopeRegistry;
import org.koin.core.instance.SingleInstanceFactory;
import org.koin.core.definition.BeanDefinition;
import kotlin.collections.CollectionsKt;
import kotlin.Unit;

import java.util.HashSet;

import app.storage.AlarmProvider;
import app.storage.ChannelsProvider;
import app.storage.LastRequestStore;
import app.storage.RegionsLoader;
import app.storage.TokenStore;

/**
 * Keeps no state of its own; invoke only changes the module it receives, and ModuleDefinitions
 * runs the shared INSTANCE.
 */
public final class DomainModule extends Lambda implements Function1 {
    public static final DomainModule INSTANCE = new DomainModule();

    public DomainModule() {
        super(1);
    }

    @Override
    public final Object invoke(Object receiver) {
        Module module = (Module) receiver;
        Intrinsics.checkNotNullParameter(module, "$this$module");
        // Definition objects are made with new on each invoke, so running this module twice
        // registers distinct definition instances.
        AlarmProviderSingle alarmProviderSingle = new AlarmProviderSingle();
        Kind singleton = Kind.Singleton;
        KClass alarmProviderClass = Reflection.getOrCreateKotlinClass(AlarmProvider.class);
        // The root qualifier is fetched once and reused for every definition in this module.
        Qualifier rootQualifier = ScopeRegistry.Companion.getRootScopeQualifier();
        // TokenStore, registered below, is resolved by FirebaseSocketRepositoryDefinition in DataModule.
        SingleInstanceFactory alarmProviderFactory = Singles.single(
                new BeanDefinition<>(rootQualifier, alarmProviderClass, null, alarmProviderSingle, singleton, CollectionsKt.emptyList()), module);
        HashSet eagerFactories = module.getEagerInstances();
        boolean createdAtStart = module.get_createdAtStart();
        // A factory is added to module.eagerInstances only when module._createdAtStart is true. The same check follows each
        // registration below.
        if (createdAtStart) {
            eagerFactories.add(alarmProviderFactory);
        }
        // Each registration below repeats the same steps, with only the definition and the KClass
        // changing. Their order creates no dependency, since none of the definitions is invoked
        // here.
        RegionsLoaderSingle regionsLoaderSingle = new RegionsLoaderSingle();
        KClass regionsLoaderClass = Reflection.getOrCreateKotlinClass(RegionsLoader.class);
        SingleInstanceFactory regionsLoaderFactory = Singles.single(
                new BeanDefinition<>(rootQualifier, regionsLoaderClass, null, regionsLoaderSingle, singleton, CollectionsKt.emptyList()), module);
        if (createdAtStart) {
            eagerFactories.add(regionsLoaderFactory);
        }
        LastRequestStoreSingle lastRequestStoreSingle = new LastRequestStoreSingle();
        KClass lastRequestStoreClass = Reflection.getOrCreateKotlinClass(LastRequestStore.class);
        SingleInstanceFactory lastRequestStoreFactory = Singles.single(
                new BeanDefinition<>(rootQualifier, lastRequestStoreClass, null, lastRequestStoreSingle, singleton, CollectionsKt.emptyList()), module);
        if (createdAtStart) {
            eagerFactories.add(lastRequestStoreFactory);
        }
        // As a singleton, one TokenStore instance is shared by FirebaseSocketRepositoryImpl and
        // any other consumer.
        TokenStoreSingle tokenStoreSingle = new TokenStoreSingle();
        KClass tokenStoreClass = Reflection.getOrCreateKotlinClass(TokenStore.class);
        SingleInstanceFactory tokenStoreFactory = Singles.single(
                new BeanDefinition<>(rootQualifier, tokenStoreClass, null, tokenStoreSingle, singleton, CollectionsKt.emptyList()), module);
        if (createdAtStart) {
            eagerFactories.add(tokenStoreFactory);
        }
        ChannelsProviderSingle channelsProviderSingle = new ChannelsProviderSingle();
        KClass channelsProviderClass = Reflection.getOrCreateKotlinClass(ChannelsProvider.class);
        SingleInstanceFactory channelsProviderFactory = Singles.single(
                new BeanDefinition<>(rootQualifier, channelsProviderClass, null, channelsProviderSingle, singleton, CollectionsKt.emptyList()), module);
        if (createdAtStart) {
            eagerFactories.add(channelsProviderFactory);
        }
        // Returns Unit; the effect is the five factories now held by the module.
        return Unit.INSTANCE;
    }
}
