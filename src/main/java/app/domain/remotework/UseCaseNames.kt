package app.domain.remotework

// The Kotlin names by which the use cases' bodies know the Java use cases.
typealias GetRegionsStatusesUseCase = RegionToggleFunction
typealias GetAlarmsHistoryUseCase = RegionFlagFunction
typealias GetAlarmsHistoryForRegionUseCase = RegionSubscribeFunction
typealias GetLastUpdateUseCase = NotificationFunction
typealias SubscribeOnCentrifugeStatusUpdatesUseCase = ChannelConfigFunction
typealias SubscribeOnLocalHistoryUpdatesUseCase = ConnectionStateFunction
typealias SubscribeOnLocalStatusesUpdatesUseCase = ConnectionCloseFunction
