package analytics;

/**
 * The registry of measurement flags that the merged measurement copy in AppUtils reads before it
 * reads a flag.
 */
public final class FlagRegistry {
    public static final FlagRegistry FLAGS = new FlagRegistry();

    private FlagRegistry() {
    }
}
