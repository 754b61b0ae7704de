package api

import events.AlertEvent

/**
 * A failure the backend answered with: its HTTP [code] and its message. Callers tell it from a network failure,
 * which stays the exception it was.
 */
open class ApiException(val code: Int, message: String?, cause: Throwable? = null) : Exception(message, cause), AlertEvent
