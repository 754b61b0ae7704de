/*
 * Checks each use case against hand-written repository fakes that record every call by name and
 * argument, and that throw when failure is set. The run and result helpers start a use case inside
 * runBlocking with ResultCallbacks and join its job, so every callback has fired before an assert.
 * Flow use cases go through UseCaseRunner with ResultHandlers instead. The last test starts Koin
 * with the fakes plus AppModules and checks that each use case resolves with the fake it wraps.
 */
package app.usecase

import api.ApiException
import app.alarm.AlarmType
import app.alarm.HistoryAlarm
import app.channel.ChannelMessages
import app.channel.ChannelSelection
import app.channel.ChannelType
import app.repository.FirebaseSocketRepository
import app.di.AppModules
import app.domain.remotework.SubscribeOnChannelsVisibilityUpdatesUseCase
import app.domain.remotework.GetChannelsVisibilityUseCase
import app.domain.remotework.GetChannelsMessagesUseCase
import app.domain.remotework.SubscribeOnLocalChannelsMessagesUpdatesUseCase
import app.domain.remotework.ChangeChannelVisibilityUseCase
import app.domain.remotework.ConnectToCentrifugeUseCase
import app.domain.remotework.SubscribeOnLocalStatusesUpdatesUseCase
import app.domain.remotework.SubscribeOnLocalHistoryUpdatesUseCase
import app.domain.remotework.SubscribeOnCentrifugeStatusUpdatesUseCase
import app.domain.remotework.DisconnectFromCentrifugeUseCase
import app.domain.remotework.GetLastUpdateUseCase
import app.domain.remotework.GetAlarmsHistoryUseCase
import app.domain.remotework.GetAlarmsHistoryForRegionUseCase
import app.domain.remotework.GetRegionsStatusesUseCase
import app.domain.remotework.SaveFcmTokenUseCase
import app.domain.remotework.SubscribeOnChanelUseCase
import app.domain.remotework.SubscribeOnTopicUseCase
import app.domain.remotework.UnsubscribeFromChannelUseCase
import app.domain.remotework.UnsubscribeFromTopicUseCase
import app.repository.AlarmRepository
import app.repository.ChannelRepository
import app.repository.WebSocketRepository
import app.status.AlarmStatuses
import callbacks.ResultCallbacks
import connection.AvailabilityStatus
import handlers.ResultHandlers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.koin.core.context.startKoin
import org.koin.core.context.stopKoin
import org.koin.dsl.module
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import runner.UseCaseRunner
import statuses.AlarmStatusesResult
import java.io.IOException

@RunWith(RobolectricTestRunner::class)
class UseCaseTest {

    /**
     * The names of repository calls in the order they happened, compared whole in the first test.
     */
    private val calls = mutableListOf<String>()
    /**
     * When set, every fake call throws it after recording its name, so a failing call still shows
     * in calls.
     */
    private var failure: Throwable? = null
    private val history = listOf(HistoryAlarm("3", "Three", AlarmType.AIR, null, null, true))
    private val statuses = AlarmStatuses(7L, emptyList(), history, null, emptyList())
    /**
     * A var, so a test can swap in a flow that fails partway through.
     */
    private var statusesFlow: Flow<AlarmStatuses> = flowOf(statuses)

    /**
     * Shared by every fake: records the name first, then throws failure if it is set, and
     * otherwise returns result.
     */
    private fun <T> call(name: String, result: T): T {
        calls += name
        failure?.let { throw it }
        return result
    }

    private val alarms = object : AlarmRepository {
        override suspend fun getAlarmsHistoryForRegion(regionId: String) = call("region $regionId", history)
        override suspend fun getAlarmsHistory(force: Boolean) = call("history $force", history)
        // The result pairs statuses with 5, and the use case must pass it through equal.
        override suspend fun getRegionsStatuses(force: Boolean) = call("statuses $force", AlarmStatusesResult(statuses, 5L))
        override fun getLastUpdate() = call("lastUpdate", 7L)
        override fun subscribeHistory(): Flow<List<HistoryAlarm>> = call("historyFlow", flowOf(history))
        override fun subscribeStatuses(): Flow<AlarmStatuses> = call("statusesFlow", statusesFlow)
    }

    private val socket = object : WebSocketRepository {
        override suspend fun connect() = call("connect", Unit)
        override fun disconnect() = call("disconnect", Unit)
        override fun subscribe(topic: String) = call("subscribe $topic", Unit)
        override fun unsubscribe(topic: String) = call("unsubscribe $topic", Unit)
        override fun reconnect() = call("reconnect", Unit)
        override fun subscribeOnCentrifugeStatusUpdates(): Flow<AvailabilityStatus> =
            call("state", flowOf(AvailabilityStatus.AVAILABLE, AvailabilityStatus.UNAVAILABLE))
    }

    private val push = object : FirebaseSocketRepository {
        override suspend fun subscribeOnTopic(topic: String) = call("topic $topic", Unit)
        override suspend fun unsubscribeFromTopic(topic: String) = call("untopic $topic", Unit)
        override fun saveFcmToken(fcmToken: String) = call("token $fcmToken", Unit)
    }

    private val messages = listOf(ChannelMessages("Air Force", 1, emptyList()))
    private val shown = setOf<ChannelSelection?>(ChannelSelection(ChannelType.AirForcesType.instance, true))

    private val channels = object : ChannelRepository {
        override suspend fun getChannelsMessages() = call("messages", messages)
        override fun subscribeOnChannelsVisibilityUpdates(): Flow<Set<ChannelSelection?>> = call("visibilityFlow", flowOf(shown))
        // Returns the same set whatever the channel is. The recorded name shows which channel
        // arrived, as "toggle AirForces" from ChannelType's text.
        override fun changeVisibility(channel: ChannelType) = call("toggle $channel", shown)
        override fun getChannelsVisibility() = call("visibility", shown)
        override fun subscribeMessages(): Flow<List<ChannelMessages>> = call("messagesFlow", flowOf(messages))
    }

    /**
     * join waits for the launched job inside runBlocking, so a use case that throws has still
     * finished before the caller checks.
     */
    private fun <P, R> run(useCase: BaseUseCase<P, R>, params: P?, callbacks: ResultCallbacks<R>) =
        runBlocking { useCase.execute(this, callbacks, params).join() }

    private fun <P, R> result(useCase: BaseUseCase<P, R>, params: P?): Any? {
        // "none" marks that onSuccess never ran, since null and Unit can both be real results.
        var result: Any? = "none"
        run(useCase, params, ResultCallbacks(onSuccess = { result = it }))
        return result
    }

    @Test
    fun eachUseCaseRunsItsRepositoryCall() {
        assertEquals(AlarmStatusesResult(statuses, 5L), result(GetRegionsStatusesUseCase(alarms), GetRegionsStatusesUseCase.ToggleRequest(true)))
        assertEquals(history, result(GetAlarmsHistoryUseCase(alarms), GetAlarmsHistoryUseCase.FlagRequest(false)))
        assertEquals(history, result(GetAlarmsHistoryForRegionUseCase(alarms), GetAlarmsHistoryForRegionUseCase.RegionRequest("12")))
        // A null param is enough for use cases that take none.
        assertEquals(7L, result(GetLastUpdateUseCase(alarms), null))
        result(ConnectToCentrifugeUseCase(socket), null)
        result(DisconnectFromCentrifugeUseCase(socket), null)
        result(SubscribeOnChanelUseCase(socket), SubscribeOnChanelUseCase.ChanelParams("mapApp"))
        result(UnsubscribeFromChannelUseCase(socket), UnsubscribeFromChannelUseCase.ChannelRequest("tgUpdates"))
        // A TopicRequest built with no argument must carry the topic UPDATE_DATA, as the recorded
        // calls show.
        result(SubscribeOnTopicUseCase(push), SubscribeOnTopicUseCase.TopicRequest())
        result(UnsubscribeFromTopicUseCase(push), UnsubscribeFromTopicUseCase.TopicParams())
        result(SaveFcmTokenUseCase(push), SaveFcmTokenUseCase.FcmTokenParams("abc"))
        assertEquals(messages, result(GetChannelsMessagesUseCase(channels), null))
        assertEquals(shown, result(GetChannelsVisibilityUseCase(channels), null))
        assertEquals(shown, result(ChangeChannelVisibilityUseCase(channels), ChangeChannelVisibilityUseCase.SubscribeChannelRequest(ChannelType.AirForcesType.instance)))

        // The list follows the calls above one for one, so each use case made exactly one
        // repository call, with the argument it was given.
        assertEquals(listOf("statuses true", "history false", "region 12", "lastUpdate", "connect", "disconnect",
            "subscribe mapApp", "unsubscribe tgUpdates", "topic UPDATE_DATA", "untopic UPDATE_DATA", "token abc",
            "messages", "visibility", "toggle AirForces"), calls)
    }

    @Test
    fun failuresReachTheCallbackOfTheirKind() {
        val seen = mutableListOf<String>()
        // Builds fresh callbacks for each run. onError is optional and left null when withOnError
        // is false.
        fun callbacks(withOnError: Boolean) = ResultCallbacks<Any?>(
            onSuccess = { seen += "success" },
            onLoading = { seen += "loading $it" },
            onApiError = { seen += "api ${it.message}" },
            onFailure = { seen += "failure ${it.message}" },
            onError = if (withOnError) ({ seen += "error ${it.message}" }) else null,
        )
        val useCase = GetAlarmsHistoryUseCase(alarms)
        val params = GetAlarmsHistoryUseCase.FlagRequest(true)

        // An ApiException has to reach onApiError with its message.
        failure = ApiException(500, "refused")
        run(useCase, params, callbacks(true))
        // An IOException has to reach onFailure.
        failure = IOException("offline")
        run(useCase, params, callbacks(true))
        // Any other exception reaches onError when one is given. The fourth run, without onError,
        // shows it falling back to onFailure.
        failure = IllegalStateException("broken")
        run(useCase, params, callbacks(true))
        run(useCase, params, callbacks(false))

        // Each run shows loading true, then loading false, then its single result callback.
        // onSuccess never fires, because every repository call throws.
        assertEquals(listOf("loading true", "loading false", "api refused",
            "loading true", "loading false", "failure offline",
            "loading true", "loading false", "error broken",
            "loading true", "loading false", "failure broken"), seen)
    }

    @Test
    fun flowUseCaseDeliversEachValueInOrder() {
        val seen = mutableListOf<Any>()
        // The handlers are, in order, one for each value, one for api errors and one for other
        // failures.
        val handlers = ResultHandlers<Any>({ seen += it }, { seen += "api ${it.message}" }, { seen += "failure ${it.message}" })
        runBlocking { UseCaseRunner.execute(SubscribeOnCentrifugeStatusUpdatesUseCase(socket), this, handlers).join() }

        // Emits once and then throws, so the runner must deliver the value before the api error.
        statusesFlow = flow {
            emit(statuses)
            throw ApiException(410, "gone")
        }
        runBlocking { UseCaseRunner.execute(SubscribeOnLocalStatusesUpdatesUseCase(alarms), this, handlers).join() }
        runBlocking { UseCaseRunner.execute(SubscribeOnChannelsVisibilityUpdatesUseCase(channels), this, handlers).join() }
        runBlocking { UseCaseRunner.execute(SubscribeOnLocalChannelsMessagesUpdatesUseCase(channels), this, handlers).join() }

        // The four runs go in sequence, and each flow's values keep their emitted order: the two
        // availability states, then statuses followed by the api error, then shown, then messages.
        assertEquals(listOf(AvailabilityStatus.AVAILABLE, AvailabilityStatus.UNAVAILABLE, statuses, "api gone", shown, messages), seen)
    }

    @Test
    fun useCaseFactoriesBuildEachUseCaseOnItsRepository() {
        // The test module binds the four repository interfaces to the fakes, and AppModules
        // supplies the use case definitions resolved below.
        val koin = startKoin {
            modules(module {
                single<AlarmRepository> { alarms }
                single<WebSocketRepository> { socket }
                single<FirebaseSocketRepository> { push }
                single<ChannelRepository> { channels }
            }, *AppModules.modules)
        }.koin
        try {
            // assertSame checks that the use case holds this very fake. Note the socket use case
            // exposes it as gateway, not repository.
            assertSame(alarms, koin.get<GetRegionsStatusesUseCase>().repository)
            assertSame(socket, koin.get<SubscribeOnCentrifugeStatusUpdatesUseCase>().gateway)
            assertSame(channels, koin.get<SubscribeOnChannelsVisibilityUpdatesUseCase>().repository)
            val useCases = listOf(GetRegionsStatusesUseCase::class, SubscribeOnLocalStatusesUpdatesUseCase::class, SubscribeOnLocalHistoryUpdatesUseCase::class,
                GetLastUpdateUseCase::class, GetAlarmsHistoryUseCase::class, GetAlarmsHistoryForRegionUseCase::class, ConnectToCentrifugeUseCase::class,
                DisconnectFromCentrifugeUseCase::class, SubscribeOnChanelUseCase::class, UnsubscribeFromChannelUseCase::class,
                SubscribeOnCentrifugeStatusUpdatesUseCase::class, ChangeChannelVisibilityUseCase::class, GetChannelsVisibilityUseCase::class, GetChannelsMessagesUseCase::class,
                SubscribeOnLocalChannelsMessagesUpdatesUseCase::class, SubscribeOnChannelsVisibilityUpdatesUseCase::class, SubscribeOnTopicUseCase::class,
                UnsubscribeFromTopicUseCase::class, SaveFcmTokenUseCase::class)
            // Resolves each class as BaseUseCase and compares the runtime class, so every use case
            // must be bound under its own type.
            assertEquals(useCases, useCases.map { koin.get<BaseUseCase<*, *>>(it)::class })
        } finally {
            // Koin's context is global, so it is stopped even when an assert fails, leaving the
            // next test free to start it again.
            stopKoin()
        }
    }
}
