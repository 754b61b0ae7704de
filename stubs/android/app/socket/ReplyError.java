package app.socket;

/**
 * Small stand-in for the Centrifuge client's reply error (ReplyError of centrifuge-java), written from its
 * callers: the error code and message of a reply.
 */
public final class ReplyError {
    public int code;
    public String message;
}
