package delegates

/** Kotlin's ReadOnlyProperty. */
typealias PropertyReader = kotlin.properties.ReadOnlyProperty<Any?, Any?>
