/*
 * Remembers the last heartbeat time for each key in a private SharedPreferences file. It decides
 * whether a new timestamp falls on a different day by comparing the formatted text of the two
 * times. A timestamp is only stored when it starts a new day, so each key keeps the first
 * heartbeat of its current day.
 */
package app.heartbeat;

import android.content.Context;
import android.content.SharedPreferences;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Date;

public final class HeartBeatStorage {
    /**
     * Two timestamps count as the same day when their day, month, year and zone text match in the
     * default time zone. SimpleDateFormat keeps mutable state, and here it is used only inside the
     * synchronized recordHeartBeat.
     */
    public static final SimpleDateFormat dateFormat = new SimpleDateFormat("dd/MM/yyyy z");
    /**
     * Set and read only under the HeartBeatStorage class lock in HeartBeatStorageProvider.
     */
    public static HeartBeatStorage instance;
    public final SharedPreferences prefs;

    public HeartBeatStorage(Context context) {
        this.prefs = context.getSharedPreferences("FirebaseAppHeartBeat", Context.MODE_PRIVATE);
        context.getSharedPreferences("FirebaseAppHeartBeatStorage", Context.MODE_PRIVATE);
    }

    /** Stores the timestamp and returns true if no heartbeat was recorded for this key on the same day. */
    public final synchronized boolean recordHeartBeat(String key, long timestamp) {
        // A missing key is stored and reported as new at once. The -1 default on the read below is
        // never returned, because this branch runs only when the key exists.
        if (this.prefs.contains(key)) {
            long lastTimestamp = this.prefs.getLong(key, -1L);
            Date lastDate = new Date(lastTimestamp);
            Date date = new Date(timestamp);
            DateFormat format = dateFormat;
            // If the stored time is 23:59 and the new one is 00:01 the next day, the strings
            // differ, so the new time is stored and true is returned. A second call on the same
            // day returns false and leaves the earlier time in place.
            if (!format.format(lastDate).equals(format.format(date))) {
                // apply updates the in-memory values at once and writes to disk in the background.
                this.prefs.edit().putLong(key, timestamp).apply();
                return true;
            }
            return false;
        } else {
            this.prefs.edit().putLong(key, timestamp).apply();
            return true;
        }
    }
}
