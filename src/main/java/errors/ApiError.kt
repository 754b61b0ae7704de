package errors

import api.ApiException

/** The [ApiException] that mapError makes, under the name the map screen's handlers cast to. */
class ApiError(code: Int, message: String?, cause: Throwable? = null) : ApiException(code, message, cause)
