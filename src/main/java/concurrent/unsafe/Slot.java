package concurrent.unsafe;

/**
 * The desugared CompletableFuture's state as the CAS helpers see it: its fields hold an
 * Expected value, a Node, or the SENTINEL that marks completion with null.
 */
public class Slot {
    public static final Node SENTINEL = new Node();

    public static class Expected {
    }

    public static class Node {
    }
}
