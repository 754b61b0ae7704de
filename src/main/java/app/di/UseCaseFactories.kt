package app.di

import app.data.repository.FirebaseSocketRepository
import app.domain.remotework.*
import app.repository.AlarmRepository
import app.repository.ChannelRepository
import app.repository.NotificationHelper
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

// The definitions of UseCaseModule: each builds its use case from the repository it takes.

class RegionToggleFactory : (Scope, ParametersHolder) -> RegionToggleFunction {
    override fun invoke(scope: Scope, params: ParametersHolder) = RegionToggleFunction(scope.get<AlarmRepository>())
}

class ConnectionCloseFactory : (Scope, ParametersHolder) -> ConnectionCloseFunction {
    override fun invoke(scope: Scope, params: ParametersHolder) = ConnectionCloseFunction(scope.get<AlarmRepository>())
}

class ConnectionStateFactory : (Scope, ParametersHolder) -> ConnectionStateFunction {
    override fun invoke(scope: Scope, params: ParametersHolder) = ConnectionStateFunction(scope.get<AlarmRepository>())
}

class NotificationFactory : (Scope, ParametersHolder) -> NotificationFunction {
    override fun invoke(scope: Scope, params: ParametersHolder) = NotificationFunction(scope.get<AlarmRepository>())
}

class RegionFlagFactory : (Scope, ParametersHolder) -> RegionFlagFunction {
    override fun invoke(scope: Scope, params: ParametersHolder) = RegionFlagFunction(scope.get<AlarmRepository>())
}

class RegionSubscribeFactory : (Scope, ParametersHolder) -> RegionSubscribeFunction {
    override fun invoke(scope: Scope, params: ParametersHolder) = RegionSubscribeFunction(scope.get<AlarmRepository>())
}

class ConnectToCentrifugeFactory : (Scope, ParametersHolder) -> ConnectToCentrifugeUseCase {
    override fun invoke(scope: Scope, params: ParametersHolder) = ConnectToCentrifugeUseCase(scope.get<NotificationHelper>())
}

class DisconnectFromCentrifugeFactory : (Scope, ParametersHolder) -> DisconnectFromCentrifugeUseCase {
    override fun invoke(scope: Scope, params: ParametersHolder) = DisconnectFromCentrifugeUseCase(scope.get<NotificationHelper>())
}

class SubscribeOnChanelFactory : (Scope, ParametersHolder) -> SubscribeOnChanelUseCase {
    override fun invoke(scope: Scope, params: ParametersHolder) = SubscribeOnChanelUseCase(scope.get<NotificationHelper>())
}

class UnsubscribeFromChannelFactory : (Scope, ParametersHolder) -> UnsubscribeFromChannelUseCase {
    override fun invoke(scope: Scope, params: ParametersHolder) = UnsubscribeFromChannelUseCase(scope.get<NotificationHelper>())
}

class ChannelConfigFactory : (Scope, ParametersHolder) -> ChannelConfigFunction {
    override fun invoke(scope: Scope, params: ParametersHolder) = ChannelConfigFunction(scope.get<NotificationHelper>())
}

class SubscribeChannelFactory : (Scope, ParametersHolder) -> SubscribeChannelFunction {
    override fun invoke(scope: Scope, params: ParametersHolder) = SubscribeChannelFunction(scope.get<ChannelRepository>())
}

class AlertSourceFactory : (Scope, ParametersHolder) -> AlertSourceFunction {
    override fun invoke(scope: Scope, params: ParametersHolder) = AlertSourceFunction(scope.get<ChannelRepository>())
}

class MessageSourceFactory : (Scope, ParametersHolder) -> MessageSourceFunction {
    override fun invoke(scope: Scope, params: ParametersHolder) = MessageSourceFunction(scope.get<ChannelRepository>())
}

class StreamConsumerFactory : (Scope, ParametersHolder) -> StreamConsumerFunction {
    override fun invoke(scope: Scope, params: ParametersHolder) = StreamConsumerFunction(scope.get<ChannelRepository>())
}

class AlarmFeedFactory : (Scope, ParametersHolder) -> AlarmFeedFunction {
    override fun invoke(scope: Scope, params: ParametersHolder) = AlarmFeedFunction(scope.get<ChannelRepository>())
}

class SubscribeOnTopicFactory : (Scope, ParametersHolder) -> SubscribeOnTopicUseCase {
    override fun invoke(scope: Scope, params: ParametersHolder) = SubscribeOnTopicUseCase(scope.get<FirebaseSocketRepository>())
}

class UnsubscribeFromTopicFactory : (Scope, ParametersHolder) -> UnsubscribeFromTopicUseCase {
    override fun invoke(scope: Scope, params: ParametersHolder) = UnsubscribeFromTopicUseCase(scope.get<FirebaseSocketRepository>())
}

class SaveFcmTokenFactory : (Scope, ParametersHolder) -> SaveFcmTokenUseCase {
    override fun invoke(scope: Scope, params: ParametersHolder) = SaveFcmTokenUseCase(scope.get<FirebaseSocketRepository>())
}
