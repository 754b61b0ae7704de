package runner

import app.usecase.BaseUseCase
import handlers.ResultHandlers
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.launch
import kotlin.coroutines.cancellation.CancellationException

/**
 * Runs a use case whose result is a flow, and collects it in a scope.
 */
object UseCaseRunner {

    /**
     * Launches [useCase] in [scope] and hands each value of its flow to [handlers] in order, and
     * a failure, of the use case or of the flow, to the handler its kind calls for.
     */
    @JvmStatic
    fun <T> execute(useCase: BaseUseCase<*, *>, scope: CoroutineScope, handlers: ResultHandlers<T>): Job = scope.launch {
        try {
            @Suppress("UNCHECKED_CAST")
            val flow = (useCase as BaseUseCase<Any?, Flow<T>>).execute(Unit)
            flow.collect { handlers.onEach(it) }
        } catch (cancelled: CancellationException) {
            throw cancelled
        } catch (error: Throwable) {
            handlers.fail(error)
        }
    }
}
