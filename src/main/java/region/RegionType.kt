package region

/**
 * Kind of region an alarm belongs to, read from the server's "regionType".
 */
enum class RegionType {
    DISTRICT,
    COMMUNITY,
    REGION;

    companion object {
        @JvmField
        val companion: Companion = this

        /**
         * Reads the server's value by its name, in any case; an unknown or missing value is a REGION.
         */
        @JvmStatic
        fun fromString(value: String?): RegionType =
            values().firstOrNull { it.name.equals(value, ignoreCase = true) } ?: REGION
    }
}
