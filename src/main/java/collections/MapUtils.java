package collections;

import java.util.Map;

/**
 * A map look-up under the name the view model's Java calls it by: the value for the key, or null.
 */
public final class MapUtils {
    private MapUtils() {
    }

    public static <K, V> V getOrNull(Map<K, ? extends V> map, K key) {
        return map.get(key);
    }
}
