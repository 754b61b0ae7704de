package app.alarm.repository;

import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.ViewGroup;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.lang.reflect.Field;
import java.util.ArrayDeque;
import java.util.concurrent.ScheduledFuture;
import java.util.concurrent.TimeUnit;

import o6.ServiceRegistry;

import org.json.JSONObject;

import q5.l_2;

import u8.j_2;

import y2.b4_2;
import y2.w2_2;

/**
 * One holder serves unrelated roles. Type picks the role and fixes what value must hold for that
 * role's methods.
 */
public final class TaskHolder implements ServiceRegistry, a3.a, a3.d_2 {
    public int type;
    public Object value;

    // Type 9 holds no value, type 11 a j_2 built with minutes, any other type a deque
    public TaskHolder(int type) {
        this.type = type;
        if (type == 11) {
            this.value = new j_2(t8.d_2.h, TimeUnit.MINUTES);
        } else if (type != 9) {
            this.value = new ArrayDeque<>();
        }
    }

    /**
     * Nothing checks obj against type, so callers must pass what that type's methods cast value
     * to.
     */
    public TaskHolder(int type, Object obj) {
        super();
        this.type = type;
        this.value = obj;
    }

    @Override
    public final void a() {
        ((ScheduledFuture) value).cancel(false);
    }

    public final JSONObject loadCachedSettings() {
        if (Log.isLoggable("FirebaseCrashlytics", 3)) {
            Log.d("FirebaseCrashlytics", "Checking for cached settings...", null);
        }
        JSONObject settings = null;
        FileInputStream stream = null;
        try {
            // Value must be the File set by the type 5 constructor. A missing file returns null.
            File file = (File) value;
            if (file.exists()) {
                stream = new FileInputStream(file);
                settings = new JSONObject(q4.e_2.l(stream));
            } else if (Log.isLoggable("FirebaseCrashlytics", 2)) {
                Log.v("FirebaseCrashlytics", "Settings file does not exist.", null);
            }
        } catch (Exception e) {
            // Any read or parse failure is logged and yields null rather than throwing.
            Log.e("FirebaseCrashlytics", "Failed to fetch cached settings", e);
        } finally {
            // This runs on every path. The stream is still null when the file did not exist.
            q4.e_2.a(stream, "Error while closing settings cache file.");
        }
        return settings;
    }

    @Override
    public final Object c(a3.i_2 task) throws IOException {
        ((l_2) value).getClass();
        // Keys are checked in a fixed order: registration_id, then unregistered, then error.
        Bundle bundle = (Bundle) task.i();
        if (bundle != null) {
            String token = bundle.getString("registration_id");
            if (token != null) {
                return token;
            }
            token = bundle.getString("unregistered");
            if (token != null) {
                return token;
            }
            String error = bundle.getString("error");
            // RST maps to INSTANCE_ID_RESET. Any other error text is thrown unchanged.
            if ("RST".equals(error)) {
                throw new IOException("INSTANCE_ID_RESET");
            }
            // A bundle with none of the known keys is logged as unexpected.
            if (error == null) {
                String valueOf = String.valueOf(bundle);
                StringBuilder sb = new StringBuilder(valueOf.length() + 21);
                sb.append("Unexpected response: ");
                sb.append(valueOf);
                Log.w("FirebaseMessaging", sb.toString(), new Throwable());
                throw new IOException("SERVICE_NOT_AVAILABLE");
            }
            throw new IOException(error);
        }
        // A null bundle also counts as the service being unavailable.
        throw new IOException("SERVICE_NOT_AVAILABLE");
    }

    public final boolean isTokenMissing() {
        // Returns true only when p is empty and the logger's tag is loggable at debug level.
        if (TextUtils.isEmpty(((b4_2) value).p)) {
            w2_2 logger = ((b4_2) value).w;
            b4_2.k(logger);
            if (Log.isLoggable(logger.s(), 3)) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final String toString() {
        switch (this.type) {
            case 10:
                // Type 10 requires a String value, or the cast fails.
                return "<" + ((String) this.value) + ">";
            default:
                return super.toString();
        }
    }

    public TaskHolder(ViewGroup group) {
        this.type = 2;
        this.value = group.getOverlay();
    }

    public TaskHolder(d6.f_2 source) {
        this.type = 0;
        this.value = source;
    }

    public TaskHolder(Field field) {
        this.type = 8;
        // getClass makes a null field throw NullPointerException here rather than later.
        field.getClass();
        this.value = field;
    }

    public TaskHolder(TimeUnit unit) {
        // Delegates to the j_2 constructor, so the holder ends up with type 11.
        this(new j_2(t8.d_2.h, unit));
    }

    public TaskHolder(j_2 wrapped) {
        this.type = 11;
        this.value = wrapped;
    }

    public TaskHolder(v4.d_2 store) {
        this.type = 5;
        this.value = new File(store.a, "com.crashlytics.settings.json");
    }

    public TaskHolder(b4_2 owner) {
        this.type = 4;
        this.value = owner;
    }
}
