package retry;

/**
 * Small stand-in for the Centrifuge client core's reconnect back-off, written from its callers in app/socket:
 * ReconnectTask waits 100 ms * 4^attempt (at most 20 s) and counts attempt up; a connect reply sets it back to 0.
 */
public final class Backoff {
    public int attempt;
}
