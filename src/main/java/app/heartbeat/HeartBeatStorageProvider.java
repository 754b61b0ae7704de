/*
 * Returns the one shared HeartBeatStorage, creating it on first request with the context held by
 * whichever provider asks first.
 */
package app.heartbeat;

import android.content.Context;

import com.google.firebase.inject.Provider;

public final class HeartBeatStorageProvider implements Provider {
    public final Context context;

    public HeartBeatStorageProvider(Context context) {
        this.context = context;
    }

    @Override
    public final Object get() {
        HeartBeatStorage storage;
        Context context = this.context;
        // The class lock makes the check and creation atomic, so concurrent callers get one
        // instance; contexts from later providers are ignored.
        synchronized (HeartBeatStorage.class) {
            if (HeartBeatStorage.instance == null) {
                HeartBeatStorage.instance = new HeartBeatStorage(context);
            }
            storage = HeartBeatStorage.instance;
        }
        return storage;
    }
}
