package analytics

/**
 * A supplier of a measurement flag's value (play-services-measurement's flag suppliers).
 */
interface FlagSupplier {
    fun get(): Any?
}
