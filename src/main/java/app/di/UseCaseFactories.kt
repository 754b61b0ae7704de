/*
 * Each class is a Koin definition body: invoke resolves one repository interface from the given
 * scope and passes it to the matching use case constructor, ignoring the parameters holder. Six
 * use cases take AlarmRepository, five WebSocketRepository, five ChannelRepository and three
 * FirebaseSocketRepository. UseCaseModule wraps every one in a Kind.Factory definition, so each
 * lookup builds a new use case. The repository is whatever instance the scope returns for that
 * interface.
 */
package app.di

import app.repository.FirebaseSocketRepository
import app.domain.remotework.*
import app.repository.AlarmRepository
import app.repository.ChannelRepository
import app.repository.WebSocketRepository
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

// The definitions of UseCaseModule: each builds its use case from the repository it takes.

class GetRegionsStatusesFactory : (Scope, ParametersHolder) -> GetRegionsStatusesUseCase {
    /**
     * scope.get with no qualifier resolves AlarmRepository by type. If nothing is bound to that
     * interface, Koin throws and no use case is built.
     */
    override fun invoke(scope: Scope, params: ParametersHolder) = GetRegionsStatusesUseCase(scope.get<AlarmRepository>())
}

class SubscribeOnLocalStatusesUpdatesFactory : (Scope, ParametersHolder) -> SubscribeOnLocalStatusesUpdatesUseCase {
    /**
     * The same shape as above. A new use case wraps the AlarmRepository instance the scope
     * returns, which is shared between use cases when that definition is a single.
     */
    override fun invoke(scope: Scope, params: ParametersHolder) = SubscribeOnLocalStatusesUpdatesUseCase(scope.get<AlarmRepository>())
}

class SubscribeOnLocalHistoryUpdatesFactory : (Scope, ParametersHolder) -> SubscribeOnLocalHistoryUpdatesUseCase {
    override fun invoke(scope: Scope, params: ParametersHolder) = SubscribeOnLocalHistoryUpdatesUseCase(scope.get<AlarmRepository>())
}

class GetLastUpdateFactory : (Scope, ParametersHolder) -> GetLastUpdateUseCase {
    override fun invoke(scope: Scope, params: ParametersHolder) = GetLastUpdateUseCase(scope.get<AlarmRepository>())
}

class GetAlarmsHistoryFactory : (Scope, ParametersHolder) -> GetAlarmsHistoryUseCase {
    override fun invoke(scope: Scope, params: ParametersHolder) = GetAlarmsHistoryUseCase(scope.get<AlarmRepository>())
}

class GetAlarmsHistoryForRegionFactory : (Scope, ParametersHolder) -> GetAlarmsHistoryForRegionUseCase {
    override fun invoke(scope: Scope, params: ParametersHolder) = GetAlarmsHistoryForRegionUseCase(scope.get<AlarmRepository>())
}

class ConnectToCentrifugeFactory : (Scope, ParametersHolder) -> ConnectToCentrifugeUseCase {
    /**
     * From here the dependency is WebSocketRepository, again resolved by interface, so the scope
     * must hold a definition listing that type.
     */
    override fun invoke(scope: Scope, params: ParametersHolder) = ConnectToCentrifugeUseCase(scope.get<WebSocketRepository>())
}

class DisconnectFromCentrifugeFactory : (Scope, ParametersHolder) -> DisconnectFromCentrifugeUseCase {
    override fun invoke(scope: Scope, params: ParametersHolder) = DisconnectFromCentrifugeUseCase(scope.get<WebSocketRepository>())
}

class SubscribeOnChanelFactory : (Scope, ParametersHolder) -> SubscribeOnChanelUseCase {
    override fun invoke(scope: Scope, params: ParametersHolder) = SubscribeOnChanelUseCase(scope.get<WebSocketRepository>())
}

class UnsubscribeFromChannelFactory : (Scope, ParametersHolder) -> UnsubscribeFromChannelUseCase {
    /**
     * Unsubscribe gets its own use case object, separate from subscribe, although both resolve the
     * same repository type.
     */
    override fun invoke(scope: Scope, params: ParametersHolder) = UnsubscribeFromChannelUseCase(scope.get<WebSocketRepository>())
}

class SubscribeOnCentrifugeStatusUpdatesFactory : (Scope, ParametersHolder) -> SubscribeOnCentrifugeStatusUpdatesUseCase {
    override fun invoke(scope: Scope, params: ParametersHolder) = SubscribeOnCentrifugeStatusUpdatesUseCase(scope.get<WebSocketRepository>())
}

class ChangeChannelVisibilityFactory : (Scope, ParametersHolder) -> ChangeChannelVisibilityUseCase {
    /**
     * This lookup matches only a definition whose primary or secondary type is ChannelRepository,
     * such as one given the extra type that ChannelRepositoryRegistration appends.
     */
    override fun invoke(scope: Scope, params: ParametersHolder) = ChangeChannelVisibilityUseCase(scope.get<ChannelRepository>())
}

class GetChannelsVisibilityFactory : (Scope, ParametersHolder) -> GetChannelsVisibilityUseCase {
    override fun invoke(scope: Scope, params: ParametersHolder) = GetChannelsVisibilityUseCase(scope.get<ChannelRepository>())
}

class GetChannelsMessagesFactory : (Scope, ParametersHolder) -> GetChannelsMessagesUseCase {
    override fun invoke(scope: Scope, params: ParametersHolder) = GetChannelsMessagesUseCase(scope.get<ChannelRepository>())
}

class SubscribeOnLocalChannelsMessagesUpdatesFactory : (Scope, ParametersHolder) -> SubscribeOnLocalChannelsMessagesUpdatesUseCase {
    override fun invoke(scope: Scope, params: ParametersHolder) = SubscribeOnLocalChannelsMessagesUpdatesUseCase(scope.get<ChannelRepository>())
}

class SubscribeOnChannelsVisibilityUpdatesFactory : (Scope, ParametersHolder) -> SubscribeOnChannelsVisibilityUpdatesUseCase {
    override fun invoke(scope: Scope, params: ParametersHolder) = SubscribeOnChannelsVisibilityUpdatesUseCase(scope.get<ChannelRepository>())
}

class SubscribeOnTopicFactory : (Scope, ParametersHolder) -> SubscribeOnTopicUseCase {
    /**
     * FirebaseSocketRepository is also resolved by interface.
     * FirebaseSocketRepositoryRegistration's appended secondary type is one way a definition can
     * match this lookup.
     */
    override fun invoke(scope: Scope, params: ParametersHolder) = SubscribeOnTopicUseCase(scope.get<FirebaseSocketRepository>())
}

class UnsubscribeFromTopicFactory : (Scope, ParametersHolder) -> UnsubscribeFromTopicUseCase {
    override fun invoke(scope: Scope, params: ParametersHolder) = UnsubscribeFromTopicUseCase(scope.get<FirebaseSocketRepository>())
}

class SaveFcmTokenFactory : (Scope, ParametersHolder) -> SaveFcmTokenUseCase {
    /**
     * No factory here reads params, so arguments passed through parametersOf when requesting a use
     * case are ignored.
     */
    override fun invoke(scope: Scope, params: ParametersHolder) = SaveFcmTokenUseCase(scope.get<FirebaseSocketRepository>())
}
