package connection

/**
 * Whether the live feed is connected and subscribed.
 */
enum class AvailabilityStatus {
    AVAILABLE,
    UNAVAILABLE
}
