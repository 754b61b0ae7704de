package app.di;

import events.Emitter;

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
import org.koin.core.instance.FactoryInstanceFactory;
import kotlin.Unit;

import java.util.HashSet;

import app.socket.Options;
import app.socket.Client;
import app.websocket.SubscriptionListener;
import app.websocket.WebsocketListener;

/**
 * Mixes singleton bindings, which go through a8.k_2.e and may be added to the eager set, with
 * factory bindings, which go through module.a and are never added.
 */
public final class ServiceModule extends Lambda implements Function1 {
    public static final ServiceModule INSTANCE = new ServiceModule();

    public ServiceModule() {
        super(1);
    }

    @Override
    public final Object invoke(Object receiver) {
        Module module = (Module) receiver;
        Intrinsics.checkNotNullParameter(module, "$this$module");
        RandomRangeDefinition randomRangeDefinition = RandomRangeDefinition.INSTANCE;
        Kind singleton = Kind.Singleton;
        KClass rangeClass = Reflection.getOrCreateKotlinClass(Emitter.class);
        Qualifier rootQualifier = ScopeRegistry.Companion.getRootScopeQualifier();
        // The range from RandomRangeDefinition is bound as Emitter.
        SingleInstanceFactory rangeFactory = Singles.single(new BeanDefinition<>(rootQualifier, rangeClass, null, randomRangeDefinition, singleton, CollectionsKt.emptyList()), module);
        HashSet eagerFactories = module.getEagerInstances();
        boolean createdAtStart = module.get_createdAtStart();
        if (createdAtStart) {
            eagerFactories.add(rangeFactory);
        }
        AlarmPreferenceStoreBinding alarmPreferenceStoreBinding = AlarmPreferenceStoreBinding.INSTANCE;
        ApiDataSourceDefinition apiDataSourceDefinition = new ApiDataSourceDefinition();
        KClass websocketListenerClass = Reflection.getOrCreateKotlinClass(WebsocketListener.class);
        // Bound as WebsocketListener. AlarmPreferenceStoreBinding, applied right after, appends
        // EventListener's class to this definition's f.
        SingleInstanceFactory apiDataSourceFactory = Singles.single(
                new BeanDefinition<>(rootQualifier, websocketListenerClass, null, apiDataSourceDefinition, singleton, CollectionsKt.emptyList()), module);
        if (createdAtStart) {
            eagerFactories.add(apiDataSourceFactory);
        }
        // Each h4.a.A call takes the factory created just before it, so a binding object must
        // follow its own registration.
        OptionDSLKt.onOptions(new KoinDefinition<>(module, apiDataSourceFactory), alarmPreferenceStoreBinding);
        WebsocketListenerBinding websocketListenerBinding = WebsocketListenerBinding.INSTANCE;
        ApiDataSourceSingle apiDataSourceSingle = new ApiDataSourceSingle();
        KClass websocketListenerClass2 = Reflection.getOrCreateKotlinClass(WebsocketListener.class);
        // A second singleton keyed by WebsocketListener's class, followed by
        // WebsocketListenerBinding.
        SingleInstanceFactory apiDataSourceSingleFactory = Singles.single(
                new BeanDefinition<>(rootQualifier, websocketListenerClass2, null, apiDataSourceSingle, singleton, CollectionsKt.emptyList()), module);
        if (createdAtStart) {
            eagerFactories.add(apiDataSourceSingleFactory);
        }
        OptionDSLKt.onOptions(new KoinDefinition<>(module, apiDataSourceSingleFactory), websocketListenerBinding);
        SocketStoreBinding socketStoreBinding = SocketStoreBinding.INSTANCE;
        AlarmRepositorySingle alarmRepositorySingle = new AlarmRepositorySingle();
        KClass subscriptionListenerClass = Reflection.getOrCreateKotlinClass(SubscriptionListener.class);
        // Bound as SubscriptionListener and followed by SocketStoreBinding, which appends
        // SocketStore's class to this definition's f.
        SingleInstanceFactory alarmRepositorySingleFactory = Singles.single(
                new BeanDefinition<>(rootQualifier, subscriptionListenerClass, null, alarmRepositorySingle, singleton, CollectionsKt.emptyList()), module);
        if (createdAtStart) {
            eagerFactories.add(alarmRepositorySingleFactory);
        }
        OptionDSLKt.onOptions(new KoinDefinition<>(module, alarmRepositorySingleFactory), socketStoreBinding);
        SubscriptionListenerBinding subscriptionListenerBinding = SubscriptionListenerBinding.INSTANCE;
        AlarmRepositoryDefinition2 subscriptionListenerDefinition = new AlarmRepositoryDefinition2();
        KClass subscriptionListenerClass2 = Reflection.getOrCreateKotlinClass(SubscriptionListener.class);
        // A second singleton keyed by SubscriptionListener's class, followed by
        // SubscriptionListenerBinding.
        SingleInstanceFactory subscriptionListenerFactory = Singles.single(
                new BeanDefinition<>(rootQualifier, subscriptionListenerClass2, null, subscriptionListenerDefinition, singleton, CollectionsKt.emptyList()), module);
        if (createdAtStart) {
            eagerFactories.add(subscriptionListenerFactory);
        }
        OptionDSLKt.onOptions(new KoinDefinition<>(module, subscriptionListenerFactory), subscriptionListenerBinding);
        ObjectFactory objectFactory = new ObjectFactory();
        Kind factory = Kind.Factory;
        KClass alarmSettingsClass = Reflection.getOrCreateKotlinClass(Options.class);
        // Options uses p9.c_2.Factory, so module.a is used and the eager set is skipped.
        BeanDefinition alarmSettingsDefinition = new BeanDefinition<>(rootQualifier, alarmSettingsClass, null, objectFactory, factory, CollectionsKt.emptyList());
        module.indexPrimaryType(new FactoryInstanceFactory<>(alarmSettingsDefinition));
        WebSocketUrlDefinition webSocketUrlDefinition = WebSocketUrlDefinition.INSTANCE;
        KClass stringClass = Reflection.getOrCreateKotlinClass(String.class);
        // This is the only String binding under the root qualifier here. Any other String
        // singleton with that qualifier would share its key.
        SingleInstanceFactory webSocketUrlFactory = Singles.single(
                new BeanDefinition<>(rootQualifier, stringClass, null, webSocketUrlDefinition, singleton, CollectionsKt.emptyList()), module);
        if (createdAtStart) {
            eagerFactories.add(webSocketUrlFactory);
        }
        AlarmServiceFactory alarmServiceFactory = new AlarmServiceFactory();
        KClass regionAlarmSourceClass = Reflection.getOrCreateKotlinClass(Client.class);
        // Client also uses p9.c_2.Factory through module.a.
        BeanDefinition regionAlarmSourceDefinition = new BeanDefinition<>(rootQualifier, regionAlarmSourceClass, null, alarmServiceFactory, factory, CollectionsKt.emptyList());
        module.indexPrimaryType(new FactoryInstanceFactory<>(regionAlarmSourceDefinition));
        return Unit.INSTANCE;
    }
}
