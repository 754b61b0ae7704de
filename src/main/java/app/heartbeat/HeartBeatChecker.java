package app.heartbeat;

/**
 * Firebase's HeartBeatInfo: the heartbeat code for a library key, 1 (none), 2 (this key), 3
 * (global) or 4 (both).
 */
public interface HeartBeatChecker {
    int getHeartBeatCode(String key);
}
