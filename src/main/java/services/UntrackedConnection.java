package services;

import android.content.ServiceConnection;

/**
 * A service connection that ConnectionTracker binds and unbinds without keeping it in its map
 * (play services' own supervisor connections).
 */
public interface UntrackedConnection extends ServiceConnection {
}
