package mapping;

/**
 * Maps a name through two parallel arrays.
 */
public final class NameMapper {
    private NameMapper() {
    }

    /**
     * Returns to[i] for the first i where from[i] equals name, or null when name is not in from.
     */
    public static String map(String name, String[] from, String[] to) {
        int count = Math.min(from.length, to.length);
        for (int i = 0; i < count; i++) {
            if (from[i].equals(name)) {
                return to[i];
            }
        }
        return null;
    }
}
