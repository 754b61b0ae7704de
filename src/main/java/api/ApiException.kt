package api

/**
 * A failure the server reported, as opposed to a network failure.
 */
open class ApiException(message: String?) : Exception(message)
