package app.util

import api.ApiException
import retrofit2.HttpException

/**
 * A failure the backend answered with becomes the app's error type, with the answer's code and body (or its
 * status message when the body is empty); any other failure, such as a network one, is returned as it is.
 */
fun mapError(error: Throwable): Throwable = when (error) {
    is HttpException -> ApiException(
        error.code(),
        error.response()?.errorBody()?.string()?.takeIf { it.isNotBlank() } ?: error.message(),
        error
    )
    else -> error
}
