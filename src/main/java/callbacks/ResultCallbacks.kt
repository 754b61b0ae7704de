package callbacks

import api.ApiException

/**
 * What a use case's caller is told: the result, loading on and off, a failure the server
 * reported ([onApiError]), a network failure ([onFailure]), and any other failure ([onError], or
 * [onFailure] where it is not given). Each may be null.
 */
class ResultCallbacks<T>(
    val onSuccess: ((T) -> Unit)? = null,
    val onLoading: ((Boolean) -> Unit)? = null,
    val onApiError: ((ApiException) -> Unit)? = null,
    val onFailure: ((Throwable) -> Unit)? = null,
    val onError: ((Throwable) -> Unit)? = null,
) {
    /**
     * The form the app's Java code calls: [defaults] is the compiled default-argument mask, whose
     * slots it passes as null.
     */
    constructor(
        onSuccess: ((T) -> Unit)?,
        onLoading: ((Boolean) -> Unit)?,
        onApiError: ((ApiException) -> Unit)?,
        onFailure: ((Throwable) -> Unit)?,
        onError: ((Throwable) -> Unit)?,
        @Suppress("UNUSED_PARAMETER") defaults: Int,
    ) : this(onSuccess, onLoading, onApiError, onFailure, onError)

    /** Hands a failure to the callback its kind calls for. */
    fun fail(error: Throwable) {
        when {
            error is ApiException -> onApiError?.invoke(error)
            error is java.io.IOException || onError == null -> onFailure?.invoke(error)
            else -> onError.invoke(error)
        }
    }
}
