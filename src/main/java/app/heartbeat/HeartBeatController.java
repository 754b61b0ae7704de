/*
 * Reports for each call whether a heartbeat is the first of its day for the given key and for a
 * shared global key, and packs the two answers into a code from 1 to 4. HeartBeatStorage is
 * reached through a lazy provider that returns the process-wide singleton, so every controller
 * reads and writes the same stored timestamps.
 */
package app.heartbeat;

import android.content.Context;

import com.google.firebase.inject.Provider;
import components.LazyProvider;

import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

public final class HeartBeatController implements HeartBeatChecker {
    /**
     * Shared by every controller; it only sets the name of the threads it creates.
     */
    public static final HeartBeatThreadFactory threadFactory = new HeartBeatThreadFactory();
    public final Provider<HeartBeatStorage> heartBeatInfoProvider;

    public HeartBeatController(Context context) {
        // LazyProvider defers building storage until the first get(), and HeartBeatStorageProvider
        // returns the singleton.
        LazyProvider heartBeatInfo = new LazyProvider<>(new HeartBeatStorageProvider(context));
        new ThreadPoolExecutor(0, 1, 30L, TimeUnit.SECONDS, new LinkedBlockingQueue(), threadFactory);
        this.heartBeatInfoProvider = heartBeatInfo;
    }

    /**
     * Both records use one timestamp read, so the key and the global entry compare against the
     * same instant. Codes: 4 means both are new today, 3 only the global entry, 2 only the key, 1
     * neither. For example, a second call on the same day with a fresh key gives 2.
     */
    @Override // app.heartbeat.HeartBeatChecker
    public final int getHeartBeatCode(String key) {
        long millis = System.currentTimeMillis();
        boolean record = this.heartBeatInfoProvider.get().recordHeartBeat(key, millis);
        HeartBeatStorage heartBeatStorage = this.heartBeatInfoProvider.get();
        // This is the same monitor as synchronized recordHeartBeat, so the global check and the
        // code choice run without another caller's global update in between.
        synchronized (heartBeatStorage) {
            boolean recordGlobal = heartBeatStorage.recordHeartBeat("fire-global", millis);
            if (record && recordGlobal) {
                return 4;
            }
            if (recordGlobal) {
                return 3;
            }
            return record ? 2 : 1;
        }
    }
}
