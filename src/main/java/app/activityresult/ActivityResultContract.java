/*
 * Abstract contract that pairs an intent builder with a result parser. Subclasses may override
 * getSynchronousResult to answer without launching anything; the default checks the context for
 * null and returns null.
 */
package app.activityresult;

import kotlin.jvm.internal.Intrinsics;

import android.content.Intent;

import androidx.activity.ComponentActivity;

public abstract class ActivityResultContract<I, O> {

    public static final class SynchronousResult<T> {
        public final T value;

        public SynchronousResult(T value) {
            this.value = value;
        }
    }

    public abstract Intent createIntent(ComponentActivity componentActivity, I input);

    public abstract Object parseResult(Intent intent, int resultCode);

    public SynchronousResult getSynchronousResult(ComponentActivity context, I input) {
        Intrinsics.checkNotNullParameter(context, "context");
        return null;
    }
}
