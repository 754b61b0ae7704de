package events

/**
 * A failure the backend answered with, as the widgets' error callbacks receive and report it
 * ([api.ApiException] is one).
 */
interface AlertEvent
