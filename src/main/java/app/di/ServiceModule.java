/*
 * Registers the socket-side bindings of a Koin module in the root scope. These are a
 * MutableSharedFlow singleton, four listener singletons (two with WebsocketListener and two with
 * SubscriptionListener as primary type), an Options factory, a String singleton holding the socket
 * URL and a Client factory. Singleton steps use Singles.single and the eager-set check. The
 * listener steps also call onOptions with a binding object that receives the new BeanDefinition.
 * Factory steps index a FactoryInstanceFactory directly. Definitions are looked up only on
 * request, so the order of steps decides which factory each binding object acts on, not the order
 * of resolution.
 */
package app.di;

import kotlinx.coroutines.flow.MutableSharedFlow;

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
 * Mixes singleton bindings, which go through Singles.single and may be added to the eager set, with
 * factory bindings, which go through module.indexPrimaryType and are never added.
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
        AvailabilityFlowDefinition availabilityFlowDefinition = AvailabilityFlowDefinition.INSTANCE;
        Kind singleton = Kind.Singleton;
        // The KClass carries no type argument, so this one binding answers a request for
        // MutableSharedFlow whatever element type the caller asks for.
        KClass availabilityFlowClass = Reflection.getOrCreateKotlinClass(MutableSharedFlow.class);
        Qualifier rootQualifier = ScopeRegistry.Companion.getRootScopeQualifier();
        // The flow from AvailabilityFlowDefinition is bound as MutableSharedFlow.
        SingleInstanceFactory availabilityFlowFactory = Singles.single(new BeanDefinition<>(rootQualifier, availabilityFlowClass, null, availabilityFlowDefinition, singleton, CollectionsKt.emptyList()), module);
        // Read once. It is false when ModuleDefinitions builds the module, so no factory here
        // reaches the eager set.
        HashSet eagerFactories = module.getEagerInstances();
        boolean createdAtStart = module.get_createdAtStart();
        if (createdAtStart) {
            eagerFactories.add(availabilityFlowFactory);
        }
        EventListenerBinding eventListenerBinding = EventListenerBinding.INSTANCE;
        // Created with new, unlike the binding objects, which are shared INSTANCE values.
        WebsocketListenerDefinition websocketListenerDefinition = new WebsocketListenerDefinition();
        KClass websocketListenerClass = Reflection.getOrCreateKotlinClass(WebsocketListener.class);
        // Bound as WebsocketListener. EventListenerBinding, applied right after, appends
        // EventListener's class to this definition's secondaryTypes.
        SingleInstanceFactory websocketListenerFactory = Singles.single(
                new BeanDefinition<>(rootQualifier, websocketListenerClass, null, websocketListenerDefinition, singleton, CollectionsKt.emptyList()), module);
        if (createdAtStart) {
            eagerFactories.add(websocketListenerFactory);
        }
        // Each dsl.OptionDSLKt.onOptions call takes the factory created just before it, so a binding object must
        // follow its own registration.
        OptionDSLKt.onOptions(new KoinDefinition<>(module, websocketListenerFactory), eventListenerBinding);
        // This is a second definition with WebsocketListener as primary type, no qualifier and the
        // root scope: the same key as the first one.
        WebsocketListenerBinding websocketListenerBinding = WebsocketListenerBinding.INSTANCE;
        WebsocketListenerSingle websocketListenerSingle = new WebsocketListenerSingle();
        KClass websocketListenerClass2 = Reflection.getOrCreateKotlinClass(WebsocketListener.class);
        SingleInstanceFactory websocketListenerSingleFactory = Singles.single(
                new BeanDefinition<>(rootQualifier, websocketListenerClass2, null, websocketListenerSingle, singleton, CollectionsKt.emptyList()), module);
        if (createdAtStart) {
            eagerFactories.add(websocketListenerSingleFactory);
        }
        // WebsocketListenerBinding appends EventListener's KClass to this second definition's
        // secondaryTypes, so a request for EventListener reaches the WebsocketListenerSingle
        // definition.
        OptionDSLKt.onOptions(new KoinDefinition<>(module, websocketListenerSingleFactory), websocketListenerBinding);
        SubscriptionEventListenerBinding subscriptionEventListenerBinding = SubscriptionEventListenerBinding.INSTANCE;
        SubscriptionListenerSingle subscriptionListenerSingle = new SubscriptionListenerSingle();
        KClass subscriptionListenerClass = Reflection.getOrCreateKotlinClass(SubscriptionListener.class);
        // Bound as SubscriptionListener and followed by SubscriptionEventListenerBinding, which appends
        // SubscriptionEventListener's class to this definition's secondaryTypes.
        SingleInstanceFactory subscriptionListenerSingleFactory = Singles.single(
                new BeanDefinition<>(rootQualifier, subscriptionListenerClass, null, subscriptionListenerSingle, singleton, CollectionsKt.emptyList()), module);
        if (createdAtStart) {
            eagerFactories.add(subscriptionListenerSingleFactory);
        }
        OptionDSLKt.onOptions(new KoinDefinition<>(module, subscriptionListenerSingleFactory), subscriptionEventListenerBinding);
        // This is again a second definition keyed by SubscriptionListener in the root scope, with
        // no qualifier.
        SubscriptionListenerBinding subscriptionListenerBinding = SubscriptionListenerBinding.INSTANCE;
        SubscriptionListenerDefinition subscriptionListenerDefinition = new SubscriptionListenerDefinition();
        KClass subscriptionListenerClass2 = Reflection.getOrCreateKotlinClass(SubscriptionListener.class);
        SingleInstanceFactory subscriptionListenerFactory = Singles.single(
                new BeanDefinition<>(rootQualifier, subscriptionListenerClass2, null, subscriptionListenerDefinition, singleton, CollectionsKt.emptyList()), module);
        if (createdAtStart) {
            eagerFactories.add(subscriptionListenerFactory);
        }
        // SubscriptionListenerBinding adds SubscriptionListener's KClass as a secondary type, the
        // same class this definition already uses as its primary type.
        OptionDSLKt.onOptions(new KoinDefinition<>(module, subscriptionListenerFactory), subscriptionListenerBinding);
        // Each request for Options runs this same OptionsFactory object again.
        OptionsFactory optionsFactory = new OptionsFactory();
        Kind factory = Kind.Factory;
        KClass optionsClass = Reflection.getOrCreateKotlinClass(Options.class);
        // Options uses definition.Kind.Factory, so module.indexPrimaryType is used and the eager set is skipped.
        BeanDefinition optionsDefinition = new BeanDefinition<>(rootQualifier, optionsClass, null, optionsFactory, factory, CollectionsKt.emptyList());
        module.indexPrimaryType(new FactoryInstanceFactory<>(optionsDefinition));
        WebSocketUrlDefinition webSocketUrlDefinition = WebSocketUrlDefinition.INSTANCE;
        // Bound under String with no qualifier, so any request for a plain String in the root
        // scope gets the socket URL.
        KClass stringClass = Reflection.getOrCreateKotlinClass(String.class);
        // As a singleton, the URL is read once, on the first request. Later changes to the
        // socket.url property are not seen.
        SingleInstanceFactory webSocketUrlFactory = Singles.single(
                new BeanDefinition<>(rootQualifier, stringClass, null, webSocketUrlDefinition, singleton, CollectionsKt.emptyList()), module);
        if (createdAtStart) {
            eagerFactories.add(webSocketUrlFactory);
        }
        // ClientFactory runs on every request for Client, so each caller gets a separately built
        // client.
        ClientFactory clientFactory = new ClientFactory();
        KClass clientClass = Reflection.getOrCreateKotlinClass(Client.class);
        // Client also uses definition.Kind.Factory through module.indexPrimaryType.
        BeanDefinition clientDefinition = new BeanDefinition<>(rootQualifier, clientClass, null, clientFactory, factory, CollectionsKt.emptyList());
        module.indexPrimaryType(new FactoryInstanceFactory<>(clientDefinition));
        // Returns Unit; all bindings are now held by the module.
        return Unit.INSTANCE;
    }
}
