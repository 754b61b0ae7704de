package app.socket;

/**
 * Small stand-in for the Centrifuge client's options (Options of centrifuge-java's old API), written from its
 * callers: how long a command waits for its reply and how often a ping goes, both in milliseconds.
 */
public final class Options {
    public long timeout = 5000;
    public long pingInterval = 25000;
}
