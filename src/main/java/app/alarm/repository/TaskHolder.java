/*
 * Serves several unrelated callback roles through one class. The type field tags the role, and
 * value holds the object that role works on; the matching constructor sets both together. Each
 * method casts value to what its own role needs: a ScheduledFuture, a settings File, a
 * MeasurementRuntime or a String. Calling a method on a holder built for another role therefore
 * fails at that cast, and it fails on null for type 9.
 */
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

import app.storage.RegionsLoader;

import com.google.android.gms.tasks.OnCanceledListener;
import com.google.android.gms.tasks.Task;
import com.google.firebase.crashlytics.internal.common.CommonUtils;
import com.google.firebase.crashlytics.internal.persistence.FileStore;

import okhttp3.internal.concurrent.TaskRunner;

import app.domain.ServiceRegistry;

import org.json.JSONObject;

import com.google.android.gms.tasks.Continuation;

import okhttp3.internal.connection.RealConnectionPool;

import com.google.android.gms.internal.measurement.MeasurementRuntime;
import com.google.android.gms.internal.measurement.MeasurementLogger;

public final class TaskHolder implements ServiceRegistry, Continuation, OnCanceledListener {
    /**
     * Only toString reads this tag. Every other method relies on the constructor having paired it
     * with a value of the right class.
     */
    public int type;
    public Object value;

    // Type 9 holds no value, type 11 a RealConnectionPool built with minutes, any other type a deque
    public TaskHolder(int type) {
        this.type = type;
        if (type == 11) {
            // The pool keeps at most 5 idle connections, each for up to 5 minutes, and is
            // scheduled on the shared TaskRunner.
            this.value = new RealConnectionPool(TaskRunner.INSTANCE, 5, 5L, TimeUnit.MINUTES);
        } else if (type != 9) {
            // Every type except 9 and 11 starts with an empty ArrayDeque, for example type 3.
            this.value = new ArrayDeque<>();
        }
    }

    /**
     * Nothing checks value against type, so callers must pass what that type's methods cast value
     * to.
     */
    public TaskHolder(int type, Object value) {
        super();
        this.type = type;
        this.value = value;
    }

    /**
     * The holder must wrap a ScheduledFuture. Passing false lets a run already in progress finish
     * rather than interrupting it.
     */
    @Override
    public final void onCanceled() {
        ((ScheduledFuture) value).cancel(false);
    }

    /**
     * Reads value as a File and parses the file's whole contents as one JSON object. It returns
     * null when the file is missing and on any read or parse error; such errors are logged, not
     * thrown.
     */
    public final JSONObject loadCachedSettings() {
        if (Log.isLoggable("FirebaseCrashlytics", Log.DEBUG)) {
            Log.d("FirebaseCrashlytics", "Checking for cached settings...", null);
        }
        JSONObject settings = null;
        // The stream is declared outside the try so the finally block can close it. It is still
        // null when the file does not exist.
        FileInputStream stream = null;
        try {
            File file = (File) value;
            if (file.exists()) {
                stream = new FileInputStream(file);
                settings = new JSONObject(CommonUtils.streamToString(stream));
            } else if (Log.isLoggable("FirebaseCrashlytics", Log.VERBOSE)) {
                Log.v("FirebaseCrashlytics", "Settings file does not exist.", null);
            }
        } catch (Exception e) {
            Log.e("FirebaseCrashlytics", "Failed to fetch cached settings", e);
        } finally {
            CommonUtils.closeOrLog(stream, "Error while closing settings cache file.");
        }
        return settings;
    }

    /**
     * Turns the task's Bundle result into a string. It returns registration_id if present,
     * otherwise unregistered, and in every other case throws an IOException.
     */
    @Override
    public final Object then(Task task) throws IOException {
        // A null value throws a NullPointerException here, before the task is read.
        value.getClass();
        Bundle bundle = (Bundle) task.getResult();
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
            // The error RST is reported as INSTANCE_ID_RESET. Any other non-null error string
            // becomes the exception message unchanged.
            if ("RST".equals(error)) {
                throw new IOException("INSTANCE_ID_RESET");
            }
            if (error == null) {
                // The builder is sized for the 21-character prefix plus the bundle's text. The
                // fresh Throwable attaches a stack trace to the warning.
                String valueOf = String.valueOf(bundle);
                StringBuilder sb = new StringBuilder(valueOf.length() + 21);
                sb.append("Unexpected response: ");
                sb.append(valueOf);
                Log.w("FirebaseMessaging", sb.toString(), new Throwable());
                throw new IOException("SERVICE_NOT_AVAILABLE");
            }
            throw new IOException(error);
        }
        // A null result bundle is treated the same as an unavailable service.
        throw new IOException("SERVICE_NOT_AVAILABLE");
    }

    public final boolean isTokenMissing() {
        // Returns true only when appId is empty and the logger's tag is loggable at debug level.
        if (TextUtils.isEmpty(((MeasurementRuntime) value).appId)) {
            MeasurementLogger logger = ((MeasurementRuntime) value).logger;
            // Checked before getLogTag is read, so an uninitialized logger is caught first.
            MeasurementRuntime.checkInitialized(logger);
            if (Log.isLoggable(logger.getLogTag(), Log.DEBUG)) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final String toString() {
        switch (this.type) {
            case 10:
                // Type 10 wraps its string in angle brackets, so a value of x prints as <x>. Every
                // other type falls back to Object.toString.
                return "<" + ((String) this.value) + ">";
            default:
                return super.toString();
        }
    }

    /**
     * Type 2 stores the group's overlay, not the group itself.
     */
    public TaskHolder(ViewGroup group) {
        this.type = 2;
        this.value = group.getOverlay();
    }

    public TaskHolder(RegionsLoader source) {
        this.type = 0;
        this.value = source;
    }

    public TaskHolder(Field field) {
        this.type = 8;
        // Throws a NullPointerException at once when field is null, so a null field is never
        // stored.
        field.getClass();
        this.value = field;
    }

    public TaskHolder(TimeUnit unit) {
        // Delegates to the RealConnectionPool constructor, so the holder ends up with type 11.
        this(new RealConnectionPool(TaskRunner.INSTANCE, 5, 5L, unit));
    }

    public TaskHolder(RealConnectionPool wrapped) {
        this.type = 11;
        this.value = wrapped;
    }

    public TaskHolder(FileStore store) {
        this.type = 5;
        // Type 5 points at a settings JSON file in the store's files directory. loadCachedSettings
        // reads that file.
        this.value = new File(store.getFilesDir(), "com.crashlytics.settings.json");
    }

    /**
     * Type 4 is the role isTokenMissing casts value to.
     */
    public TaskHolder(MeasurementRuntime owner) {
        this.type = 4;
        this.value = owner;
    }
}
