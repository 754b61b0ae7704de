package widget

/**
 * Runs [block] with both values when neither is null; otherwise gives null.
 */
fun <A, B, R> safeLet(first: A?, second: B?, block: (A, B) -> R): R? =
    if (first != null && second != null) block(first, second) else null
