/*
 * Registers nineteen remote-work use cases in a Koin module as factory definitions, pairing each
 * use case class with its definition body from UseCaseFactories.kt. For each entry invoke builds a
 * root-scope BeanDefinition with no qualifier, Kind.Factory and no secondary types, wraps it in a
 * FactoryInstanceFactory, and indexes it under the use case class. Because the kind is Factory,
 * every resolution runs the body again and yields a new use case. Repositories are resolved only
 * when a use case is requested, so loading this module does not need them yet.
 */
package app.di;

import kotlin.Unit;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KClass;
import kotlin.collections.CollectionsKt;

import org.koin.core.definition.BeanDefinition;
import org.koin.core.definition.Kind;
import org.koin.core.instance.FactoryInstanceFactory;
import org.koin.core.module.Module;
import org.koin.core.registry.ScopeRegistry;

import app.domain.remotework.SubscribeOnChannelsVisibilityUpdatesUseCase;
import app.domain.remotework.GetChannelsVisibilityUseCase;
import app.domain.remotework.SubscribeOnCentrifugeStatusUpdatesUseCase;
import app.domain.remotework.ConnectToCentrifugeUseCase;
import app.domain.remotework.SubscribeOnLocalStatusesUpdatesUseCase;
import app.domain.remotework.SubscribeOnLocalHistoryUpdatesUseCase;
import app.domain.remotework.DisconnectFromCentrifugeUseCase;
import app.domain.remotework.GetChannelsMessagesUseCase;
import app.domain.remotework.GetLastUpdateUseCase;
import app.domain.remotework.GetAlarmsHistoryUseCase;
import app.domain.remotework.GetAlarmsHistoryForRegionUseCase;
import app.domain.remotework.GetRegionsStatusesUseCase;
import app.domain.remotework.SaveFcmTokenUseCase;
import app.domain.remotework.SubscribeOnLocalChannelsMessagesUpdatesUseCase;
import app.domain.remotework.ChangeChannelVisibilityUseCase;
import app.domain.remotework.SubscribeOnChanelUseCase;
import app.domain.remotework.SubscribeOnTopicUseCase;
import app.domain.remotework.UnsubscribeFromChannelUseCase;
import app.domain.remotework.UnsubscribeFromTopicUseCase;

import kotlin.jvm.functions.Function1;

// Registers a factory definition for each remote-work use case in the given module.
public final class UseCaseModule extends Lambda implements Function1 {
    /**
     * Shared instance used by AppModules. It has no fields, so one instance serves every module
     * passed to invoke.
     */
    public static final UseCaseModule INSTANCE = new UseCaseModule();

    public UseCaseModule() {
        // super(1) records arity one, matching the single Module argument that invoke takes.
        super(1);
    }

    /**
     * Adds nineteen definitions to the given module. Calling it again on the same module repeats
     * every indexPrimaryType call.
     */
    @Override
    public final Object invoke(Object obj) {
        // Throws ClassCastException if the argument is not a Module.
        Module module = (Module) obj;
        // The check follows the cast, and a cast of null succeeds in Java, so a null argument
        // fails here instead.
        Intrinsics.checkNotNullParameter(module, "$this$module");
        // Each factory object is stateless and created once per invoke call. The definition keeps
        // it, and Koin calls it again on every lookup of the use case.
        GetRegionsStatusesFactory getRegionsStatusesFactory = new GetRegionsStatusesFactory();
        // One kind is chosen here and shared by every definition below.
        Kind kind = Kind.Factory;
        // The primary type comes from the use-case class, not the factory, so each entry needs its
        // own class literal here.
        KClass primaryType = Reflection.getOrCreateKotlinClass(GetRegionsStatusesUseCase.class);
        // Every definition takes the root scope's qualifier as its first argument and the shared kind. Only the type
        // and the factory differ per entry.
        BeanDefinition definition = new BeanDefinition(ScopeRegistry.Companion.getRootScopeQualifier(), primaryType, null, getRegionsStatusesFactory, kind, CollectionsKt.emptyList());
        // Nothing else keeps this definition once the variable is reused, so without this call the
        // entry is lost.
        module.indexPrimaryType(new FactoryInstanceFactory(definition));
        // From here on each entry follows the first one's pattern. Only the factory class and the
        // use case class change between entries.
        SubscribeOnLocalStatusesUpdatesFactory subscribeOnLocalStatusesUpdatesFactory = new SubscribeOnLocalStatusesUpdatesFactory();
        // Reassigning primaryType and definition leaves entries already added untouched, because
        // the module received the earlier objects, not the variables.
        primaryType = Reflection.getOrCreateKotlinClass(SubscribeOnLocalStatusesUpdatesUseCase.class);
        // The third argument is the qualifier. Passing null means the entry is found by class
        // alone, with no named qualifier.
        definition = new BeanDefinition(ScopeRegistry.Companion.getRootScopeQualifier(), primaryType, null, subscribeOnLocalStatusesUpdatesFactory, kind, CollectionsKt.emptyList());
        // indexPrimaryType keys the factory by use case class, qualifier and scope qualifier. A
        // later entry with the same use case class would produce the same key.
        module.indexPrimaryType(new FactoryInstanceFactory(definition));
        SubscribeOnLocalHistoryUpdatesFactory subscribeOnLocalHistoryUpdatesFactory = new SubscribeOnLocalHistoryUpdatesFactory();
        primaryType = Reflection.getOrCreateKotlinClass(SubscribeOnLocalHistoryUpdatesUseCase.class);
        // History and status updates get distinct keys because their use case classes differ, even
        // though both bodies resolve AlarmRepository.
        definition = new BeanDefinition(ScopeRegistry.Companion.getRootScopeQualifier(), primaryType, null, subscribeOnLocalHistoryUpdatesFactory, kind, CollectionsKt.emptyList());
        module.indexPrimaryType(new FactoryInstanceFactory(definition));
        GetLastUpdateFactory getLastUpdateFactory = new GetLastUpdateFactory();
        primaryType = Reflection.getOrCreateKotlinClass(GetLastUpdateUseCase.class);
        definition = new BeanDefinition(ScopeRegistry.Companion.getRootScopeQualifier(), primaryType, null, getLastUpdateFactory, kind, CollectionsKt.emptyList());
        // The empty secondary-type list means only this exact use case class finds the entry. No
        // interface or supertype lookup reaches it.
        module.indexPrimaryType(new FactoryInstanceFactory(definition));
        GetAlarmsHistoryFactory getAlarmsHistoryFactory = new GetAlarmsHistoryFactory();
        primaryType = Reflection.getOrCreateKotlinClass(GetAlarmsHistoryUseCase.class);
        definition = new BeanDefinition(ScopeRegistry.Companion.getRootScopeQualifier(), primaryType, null, getAlarmsHistoryFactory, kind, CollectionsKt.emptyList());
        // Building the FactoryInstanceFactory does not run the body. The use case and its
        // repository are resolved only when something requests GetAlarmsHistoryUseCase.
        module.indexPrimaryType(new FactoryInstanceFactory(definition));
        GetAlarmsHistoryForRegionFactory getAlarmsHistoryForRegionFactory = new GetAlarmsHistoryForRegionFactory();
        primaryType = Reflection.getOrCreateKotlinClass(GetAlarmsHistoryForRegionUseCase.class);
        definition = new BeanDefinition(ScopeRegistry.Companion.getRootScopeQualifier(), primaryType, null, getAlarmsHistoryForRegionFactory, kind, CollectionsKt.emptyList());
        // This closes the six entries whose bodies resolve AlarmRepository. The next five resolve
        // WebSocketRepository.
        module.indexPrimaryType(new FactoryInstanceFactory(definition));
        // The connect and disconnect use cases are separate entries, each with its own factory.
        ConnectToCentrifugeFactory connectToCentrifugeFactory = new ConnectToCentrifugeFactory();
        primaryType = Reflection.getOrCreateKotlinClass(ConnectToCentrifugeUseCase.class);
        definition = new BeanDefinition(ScopeRegistry.Companion.getRootScopeQualifier(), primaryType, null, connectToCentrifugeFactory, kind, CollectionsKt.emptyList());
        // With Kind.Factory, every request for the connect or disconnect use case gets a new
        // object. Any state the two share has to live in the WebSocketRepository they both
        // resolve.
        module.indexPrimaryType(new FactoryInstanceFactory(definition));
        DisconnectFromCentrifugeFactory disconnectFromCentrifugeFactory = new DisconnectFromCentrifugeFactory();
        primaryType = Reflection.getOrCreateKotlinClass(DisconnectFromCentrifugeUseCase.class);
        definition = new BeanDefinition(ScopeRegistry.Companion.getRootScopeQualifier(), primaryType, null, disconnectFromCentrifugeFactory, kind, CollectionsKt.emptyList());
        module.indexPrimaryType(new FactoryInstanceFactory(definition));
        SubscribeOnChanelFactory subscribeOnChanelFactory = new SubscribeOnChanelFactory();
        primaryType = Reflection.getOrCreateKotlinClass(SubscribeOnChanelUseCase.class);
        definition = new BeanDefinition(ScopeRegistry.Companion.getRootScopeQualifier(), primaryType, null, subscribeOnChanelFactory, kind, CollectionsKt.emptyList());
        module.indexPrimaryType(new FactoryInstanceFactory(definition));
        UnsubscribeFromChannelFactory unsubscribeFromChannelFactory = new UnsubscribeFromChannelFactory();
        primaryType = Reflection.getOrCreateKotlinClass(UnsubscribeFromChannelUseCase.class);
        definition = new BeanDefinition(ScopeRegistry.Companion.getRootScopeQualifier(), primaryType, null, unsubscribeFromChannelFactory, kind, CollectionsKt.emptyList());
        // Removing one entry leaves the others registered. Only a request for that exact use case
        // class would then fail to resolve.
        module.indexPrimaryType(new FactoryInstanceFactory(definition));
        SubscribeOnCentrifugeStatusUpdatesFactory subscribeOnCentrifugeStatusUpdatesFactory = new SubscribeOnCentrifugeStatusUpdatesFactory();
        primaryType = Reflection.getOrCreateKotlinClass(SubscribeOnCentrifugeStatusUpdatesUseCase.class);
        definition = new BeanDefinition(ScopeRegistry.Companion.getRootScopeQualifier(), primaryType, null, subscribeOnCentrifugeStatusUpdatesFactory, kind, CollectionsKt.emptyList());
        // Last of the WebSocketRepository group. The five entries that follow resolve
        // ChannelRepository instead.
        module.indexPrimaryType(new FactoryInstanceFactory(definition));
        ChangeChannelVisibilityFactory changeChannelVisibilityFactory = new ChangeChannelVisibilityFactory();
        primaryType = Reflection.getOrCreateKotlinClass(ChangeChannelVisibilityUseCase.class);
        definition = new BeanDefinition(ScopeRegistry.Companion.getRootScopeQualifier(), primaryType, null, changeChannelVisibilityFactory, kind, CollectionsKt.emptyList());
        // The kind was fixed once above, so changing one entry to a single definition needs its
        // own Kind value rather than editing the shared variable.
        module.indexPrimaryType(new FactoryInstanceFactory(definition));
        GetChannelsVisibilityFactory getChannelsVisibilityFactory = new GetChannelsVisibilityFactory();
        primaryType = Reflection.getOrCreateKotlinClass(GetChannelsVisibilityUseCase.class);
        definition = new BeanDefinition(ScopeRegistry.Companion.getRootScopeQualifier(), primaryType, null, getChannelsVisibilityFactory, kind, CollectionsKt.emptyList());
        module.indexPrimaryType(new FactoryInstanceFactory(definition));
        GetChannelsMessagesFactory getChannelsMessagesFactory = new GetChannelsMessagesFactory();
        primaryType = Reflection.getOrCreateKotlinClass(GetChannelsMessagesUseCase.class);
        definition = new BeanDefinition(ScopeRegistry.Companion.getRootScopeQualifier(), primaryType, null, getChannelsMessagesFactory, kind, CollectionsKt.emptyList());
        module.indexPrimaryType(new FactoryInstanceFactory(definition));
        SubscribeOnLocalChannelsMessagesUpdatesFactory subscribeOnLocalChannelsMessagesUpdatesFactory = new SubscribeOnLocalChannelsMessagesUpdatesFactory();
        primaryType = Reflection.getOrCreateKotlinClass(SubscribeOnLocalChannelsMessagesUpdatesUseCase.class);
        definition = new BeanDefinition(ScopeRegistry.Companion.getRootScopeQualifier(), primaryType, null, subscribeOnLocalChannelsMessagesUpdatesFactory, kind, CollectionsKt.emptyList());
        module.indexPrimaryType(new FactoryInstanceFactory(definition));
        SubscribeOnChannelsVisibilityUpdatesFactory subscribeOnChannelsVisibilityUpdatesFactory = new SubscribeOnChannelsVisibilityUpdatesFactory();
        primaryType = Reflection.getOrCreateKotlinClass(SubscribeOnChannelsVisibilityUpdatesUseCase.class);
        definition = new BeanDefinition(ScopeRegistry.Companion.getRootScopeQualifier(), primaryType, null, subscribeOnChannelsVisibilityUpdatesFactory, kind, CollectionsKt.emptyList());
        // Last ChannelRepository entry. The remaining three resolve FirebaseSocketRepository.
        module.indexPrimaryType(new FactoryInstanceFactory(definition));
        SubscribeOnTopicFactory subscribeOnTopicFactory = new SubscribeOnTopicFactory();
        primaryType = Reflection.getOrCreateKotlinClass(SubscribeOnTopicUseCase.class);
        definition = new BeanDefinition(ScopeRegistry.Companion.getRootScopeQualifier(), primaryType, null, subscribeOnTopicFactory, kind, CollectionsKt.emptyList());
        module.indexPrimaryType(new FactoryInstanceFactory(definition));
        UnsubscribeFromTopicFactory unsubscribeFromTopicFactory = new UnsubscribeFromTopicFactory();
        primaryType = Reflection.getOrCreateKotlinClass(UnsubscribeFromTopicUseCase.class);
        definition = new BeanDefinition(ScopeRegistry.Companion.getRootScopeQualifier(), primaryType, null, unsubscribeFromTopicFactory, kind, CollectionsKt.emptyList());
        // Topic subscribe and unsubscribe are separate definitions like the channel pair, each
        // keyed by its own use case class.
        module.indexPrimaryType(new FactoryInstanceFactory(definition));
        // This is the last of nineteen entries. A new use case repeats the same four steps:
        // factory, type, definition, indexPrimaryType.
        SaveFcmTokenFactory saveFcmTokenFactory = new SaveFcmTokenFactory();
        primaryType = Reflection.getOrCreateKotlinClass(SaveFcmTokenUseCase.class);
        definition = new BeanDefinition(ScopeRegistry.Companion.getRootScopeQualifier(), primaryType, null, saveFcmTokenFactory, kind, CollectionsKt.emptyList());
        // The module is changed in place. After this call it holds nineteen new mappings, and the
        // caller reads them from the module, not from the return value.
        module.indexPrimaryType(new FactoryInstanceFactory(definition));
        // Returns the same value on every call, so callers learn nothing about what was
        // registered.
        return Unit.INSTANCE;
    }
}
