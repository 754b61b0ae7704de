/*
 * Registers five repository-layer singletons in the root scope, each under its implementation
 * class or TaskHolder. For each one, a new definition object is wrapped in a BeanDefinition and
 * passed to Singles.single, and the result is added to the eager set when createdAtStart is true.
 * The factory is then wrapped in a KoinDefinition and handed to OptionDSLKt.onOptions with that
 * binding's registration object, which receives the factory's BeanDefinition. Registrations use
 * the shared INSTANCE, while definitions are created with new, so each invoke of this module gets
 * its own definition objects.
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
import org.koin.core.definition.KoinDefinition;
import org.koin.core.module.dsl.OptionDSLKt;
import kotlin.Unit;

import java.util.HashSet;

import app.alarm.repository.AlarmRepositoryImpl;
import app.alarm.repository.ChannelRepositoryImpl;
import app.alarm.repository.FirebaseSocketRepositoryImpl;
import app.alarm.repository.TaskHolder;
import app.alarm.repository.WebSocketRepositoryImpl;

/**
 * Each singleton is registered and then passed with its module to dsl.OptionDSLKt.onOptions together with a
 * registration object. Definition names do not match the bound types.
 */
public final class DataModule extends Lambda implements Function1 {
    public static final DataModule INSTANCE = new DataModule();

    public DataModule() {
        super(1);
    }

    @Override
    public final Object invoke(Object receiver) {
        Module module = (Module) receiver;
        Intrinsics.checkNotNullParameter(module, "$this$module");
        AlarmRepositoryRegistration alarmRepositoryRegistration = AlarmRepositoryRegistration.INSTANCE;
        // A fresh AlarmRepositoryImplDefinition is made on each invoke, unlike the shared INSTANCE
        // objects that CoreModule uses.
        AlarmRepositoryImplDefinition alarmRepositoryImplDefinition = new AlarmRepositoryImplDefinition();
        Kind singleton = Kind.Singleton;
        KClass alarmRepositoryClass = Reflection.getOrCreateKotlinClass(AlarmRepositoryImpl.class);
        // The root qualifier and Kind.Singleton are fetched once and reused for all five
        // BeanDefinitions.
        Qualifier rootQualifier = ScopeRegistry.Companion.getRootScopeQualifier();
        // AlarmRepositoryImplDefinition supplies the AlarmRepositoryImpl binding.
        SingleInstanceFactory alarmRepositoryFactory = Singles.single(
                new BeanDefinition<>(rootQualifier, alarmRepositoryClass, null, alarmRepositoryImplDefinition, singleton, CollectionsKt.emptyList()), module);
        // eagerFactories and createdAtStart are read once here. ModuleDefinitions passes false, so
        // none of the five factories is added there.
        HashSet eagerFactories = module.getEagerInstances();
        boolean createdAtStart = module.get_createdAtStart();
        if (createdAtStart) {
            eagerFactories.add(alarmRepositoryFactory);
        }
        // The KoinDefinition wraps the factory just created, so the registration object acts on
        // AlarmRepositoryImpl's definition and on no other.
        OptionDSLKt.onOptions(new KoinDefinition<>(module, alarmRepositoryFactory), alarmRepositoryRegistration);
        WebSocketRepositoryRegistration webSocketRepositoryRegistration = WebSocketRepositoryRegistration.INSTANCE;
        WebSocketRepositoryDefinition webSocketRepositoryDefinition = new WebSocketRepositoryDefinition();
        KClass webSocketRepositoryClass = Reflection.getOrCreateKotlinClass(WebSocketRepositoryImpl.class);
        // WebSocketRepositoryDefinition supplies WebSocketRepositoryImpl.
        SingleInstanceFactory webSocketRepositoryFactory = Singles.single(
                new BeanDefinition<>(rootQualifier, webSocketRepositoryClass, null, webSocketRepositoryDefinition, singleton, CollectionsKt.emptyList()), module);
        if (createdAtStart) {
            eagerFactories.add(webSocketRepositoryFactory);
        }
        // WebSocketRepositoryRegistration is applied only to the WebSocketRepositoryImpl factory
        // created just above.
        OptionDSLKt.onOptions(new KoinDefinition<>(module, webSocketRepositoryFactory), webSocketRepositoryRegistration);
        ServiceRegistryRegistration serviceRegistryRegistration = ServiceRegistryRegistration.INSTANCE;
        // TaskHolder is paired with ServiceRegistryRegistration, not with a registration named
        // after it.
        TaskHolderDefinition taskHolderDefinition = new TaskHolderDefinition();
        KClass taskHolderClass = Reflection.getOrCreateKotlinClass(TaskHolder.class);
        // TaskHolderDefinition supplies TaskHolder, and ChannelRepositoryDefinition supplies
        // ChannelRepositoryImpl below.
        SingleInstanceFactory taskHolderFactory = Singles.single(
                new BeanDefinition<>(rootQualifier, taskHolderClass, null, taskHolderDefinition, singleton, CollectionsKt.emptyList()), module);
        if (createdAtStart) {
            eagerFactories.add(taskHolderFactory);
        }
        OptionDSLKt.onOptions(new KoinDefinition<>(module, taskHolderFactory), serviceRegistryRegistration);
        ChannelRepositoryRegistration channelRepositoryRegistration = ChannelRepositoryRegistration.INSTANCE;
        // The same pattern repeats: a fresh definition, a singleton BeanDefinition keyed by
        // ChannelRepositoryImpl, the optional eager add, then ChannelRepositoryRegistration.
        ChannelRepositoryDefinition channelRepositoryDefinition = new ChannelRepositoryDefinition();
        KClass channelRepositoryClass = Reflection.getOrCreateKotlinClass(ChannelRepositoryImpl.class);
        SingleInstanceFactory channelRepositoryFactory = Singles.single(
                new BeanDefinition<>(rootQualifier, channelRepositoryClass, null, channelRepositoryDefinition, singleton, CollectionsKt.emptyList()), module);
        if (createdAtStart) {
            eagerFactories.add(channelRepositoryFactory);
        }
        OptionDSLKt.onOptions(new KoinDefinition<>(module, channelRepositoryFactory), channelRepositoryRegistration);
        FirebaseSocketRepositoryRegistration firebaseSocketRepositoryRegistration = FirebaseSocketRepositoryRegistration.INSTANCE;
        FirebaseSocketRepositoryDefinition firebaseSocketRepositoryDefinition = new FirebaseSocketRepositoryDefinition();
        KClass firebaseSocketRepositoryClass = Reflection.getOrCreateKotlinClass(FirebaseSocketRepositoryImpl.class);
        // FirebaseSocketRepositoryDefinition supplies FirebaseSocketRepositoryImpl and needs
        // TopicSubscriber and TokenStore from other modules.
        SingleInstanceFactory firebaseSocketRepositoryFactory = Singles.single(
                new BeanDefinition<>(rootQualifier, firebaseSocketRepositoryClass, null, firebaseSocketRepositoryDefinition, singleton, CollectionsKt.emptyList()), module);
        if (createdAtStart) {
            eagerFactories.add(firebaseSocketRepositoryFactory);
        }
        // TopicSubscriber and TokenStore are resolved only when FirebaseSocketRepositoryImpl is
        // first requested. DataModule can therefore be filled before CoreModule and DomainModule,
        // as ModuleDefinitions does, but both must be loaded by then or scope.get fails.
        OptionDSLKt.onOptions(new KoinDefinition<>(module, firebaseSocketRepositoryFactory), firebaseSocketRepositoryRegistration);
        // All five bindings are now held by the module passed in; Unit is only the lambda's return
        // value.
        return Unit.INSTANCE;
    }
}
