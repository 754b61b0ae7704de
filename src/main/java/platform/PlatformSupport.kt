package platform

/**
 * Kotlin's platform implementations, for the one call the merged copy in AppUtils makes.
 */
class PlatformSupport {
    fun addSuppressed(cause: Throwable, exception: Throwable) = cause.addSuppressed(exception)

    companion object {
        @JvmField
        val implementation = PlatformSupport()
    }
}
