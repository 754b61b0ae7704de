package handlers

import api.ApiException

/**
 * What the collector of a flow use case is told: each value, a failure the server reported
 * ([onError]) and any other failure ([onFailure]).
 */
class ResultHandlers<T>(
    val onEach: (T) -> Unit,
    val onError: (ApiException) -> Unit,
    val onFailure: (Throwable) -> Unit,
) {
    /**
     * The form the app's Java code calls: [defaults] is the compiled default-argument mask of
     * the parameters it leaves out.
     */
    constructor(
        onEach: (T) -> Unit,
        onError: (ApiException) -> Unit,
        onFailure: (Throwable) -> Unit,
        @Suppress("UNUSED_PARAMETER") defaults: Int,
    ) : this(onEach, onError, onFailure)

    /** Hands a failure to the handler its kind calls for. */
    fun fail(error: Throwable) {
        if (error is ApiException) onError(error) else onFailure(error)
    }
}
