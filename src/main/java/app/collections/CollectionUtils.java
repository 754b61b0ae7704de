package app.collections;

import java.util.Set;

import kotlin.collections.CollectionsKt;

/**
 * Kotlin's collection functions, as the stores call them.
 */
public final class CollectionUtils {
    private CollectionUtils() {
    }

    /** A set of the elements in their order: Kotlin's toSet. */
    public static <T> Set<T> toSet(Iterable<? extends T> iterable) {
        return CollectionsKt.toSet(iterable);
    }
}
