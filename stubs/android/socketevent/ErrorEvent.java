package socketevent;

/**
 * Small stand-in for the Centrifuge client's error event (ErrorEvent of centrifuge-java), written from its
 * callers: the failure of the connection.
 */
public final class ErrorEvent {
    public final Throwable exception;

    public ErrorEvent(Throwable exception) {
        this.exception = exception;
    }
}
