package app.collections;

import java.util.List;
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

    /** The last element, or null for an empty list: Kotlin's lastOrNull. */
    public static <T> T lastOrNull(List<? extends T> list) {
        return CollectionsKt.lastOrNull(list);
    }
}
