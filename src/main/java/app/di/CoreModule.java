/*
 * Fills a Koin module with root-scope singleton bindings for four API interfaces. Each step pairs
 * a stateless definition object's INSTANCE with the interface's KClass in a BeanDefinition and
 * passes it with the module to Singles.single. The returned SingleInstanceFactory goes into the
 * module's eager set only when the module was made with createdAtStart true. No definition is
 * invoked here. ApiClientDefinition, ChannelApiDefinition and TopicSubscriberDefinition resolve
 * Retrofit only when their type is first requested.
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

import api.AlarmApi;
import api.WebSocketTokenApi;
import api.ChannelApi;
import api.TopicSubscriber;

import java.util.HashSet;

/**
 * Registers four singletons under the root qualifier. All four are built from the retrofit2.Retrofit instance
 * bound in NetworkModule.
 */
public final class CoreModule extends Lambda implements Function1 {
    public static final CoreModule INSTANCE = new CoreModule();

    public CoreModule() {
        super(1);
    }

    @Override
    public final Object invoke(Object receiver) {
        Module module = (Module) receiver;
        Intrinsics.checkNotNullParameter(module, "$this$module");
        ApiClientDefinition apiClientDefinition = ApiClientDefinition.INSTANCE;
        Kind singleton = Kind.Singleton;
        KClass alarmApiClass = Reflection.getOrCreateKotlinClass(AlarmApi.class);
        // The same root qualifier and Kind.Singleton value are reused for all four definitions,
        // which places them in the root scope rather than a named one.
        Qualifier rootQualifier = ScopeRegistry.Companion.getRootScopeQualifier();
        // A null qualifier means AlarmApi is looked up by type alone. The empty secondary type
        // list means no other type resolves this definition.
        SingleInstanceFactory alarmApiFactory = Singles.single(new BeanDefinition<>(rootQualifier, alarmApiClass, null, apiClientDefinition, singleton, CollectionsKt.emptyList()), module);
        HashSet eagerFactories = module.getEagerInstances();
        // This flag is read once for all four registrations. ModuleDefinitions builds this module
        // with new Module(false), so there the flag is false and the eager set stays empty.
        boolean createdAtStart = module.get_createdAtStart();
        // A factory goes into the set module.eagerInstances only when module._createdAtStart is true. Every registration
        // below repeats this check after creating its factory.
        if (createdAtStart) {
            eagerFactories.add(alarmApiFactory);
        }
        WebSocketTokenApiDefinition webSocketTokenApiDefinition = WebSocketTokenApiDefinition.INSTANCE;
        KClass webSocketTokenApiClass = Reflection.getOrCreateKotlinClass(WebSocketTokenApi.class);
        SingleInstanceFactory webSocketTokenApiFactory = Singles.single(
                new BeanDefinition<>(rootQualifier, webSocketTokenApiClass, null, webSocketTokenApiDefinition, singleton, CollectionsKt.emptyList()), module);
        if (createdAtStart) {
            eagerFactories.add(webSocketTokenApiFactory);
        }
        ChannelApiDefinition channelApiDefinition = ChannelApiDefinition.INSTANCE;
        KClass channelApiClass = Reflection.getOrCreateKotlinClass(ChannelApi.class);
        SingleInstanceFactory channelApiFactory = Singles.single(
                new BeanDefinition<>(rootQualifier, channelApiClass, null, channelApiDefinition, singleton, CollectionsKt.emptyList()), module);
        if (createdAtStart) {
            eagerFactories.add(channelApiFactory);
        }
        TopicSubscriberDefinition topicSubscriberDefinition = TopicSubscriberDefinition.INSTANCE;
        KClass topicSubscriberClass = Reflection.getOrCreateKotlinClass(TopicSubscriber.class);
        SingleInstanceFactory topicSubscriberFactory = Singles.single(
                new BeanDefinition<>(rootQualifier, topicSubscriberClass, null, topicSubscriberDefinition, singleton, CollectionsKt.emptyList()), module);
        if (createdAtStart) {
            eagerFactories.add(topicSubscriberFactory);
        }
        // Unit is only the Kotlin Function1 result; the module passed in is changed in place.
        return Unit.INSTANCE;
    }
}
