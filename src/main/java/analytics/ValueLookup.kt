package analytics

/**
 * Looks a value up by two keys, as the merged measurement copy in AppUtils answers it.
 */
interface ValueLookup {
    fun getCookieValue(first: String?, second: String?): String?
}
