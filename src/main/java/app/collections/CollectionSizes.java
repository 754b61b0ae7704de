package app.collections;

import kotlin.collections.CollectionsKt;

/**
 * Kotlin's collectionSizeOrDefault, as the stores call it.
 */
public final class CollectionSizes {
    private CollectionSizes() {
    }

    /** The size of a collection, or 10 for an iterable of unknown size. */
    public static int sizeOrDefault(Iterable<?> iterable) {
        return CollectionsKt.collectionSizeOrDefault(iterable, 10);
    }
}
