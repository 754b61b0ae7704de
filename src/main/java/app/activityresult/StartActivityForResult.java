/*
 * Pass-through contract. createIntent returns the caller's intent unchanged after a null check on
 * the context, and parseResult wraps the result code and returned intent in an ActivityResult
 * without inspecting either.
 */
package app.activityresult;

import kotlin.jvm.internal.Intrinsics;

import android.content.Intent;

import androidx.activity.ComponentActivity;
import androidx.activity.result.ActivityResult;

public final class StartActivityForResult extends ActivityResultContract<Intent, ActivityResult> {
    @Override
    public final Intent createIntent(ComponentActivity componentActivity, Intent input) {
        Intrinsics.checkNotNullParameter(componentActivity, "context");
        return input;
    }

    @Override
    public final Object parseResult(Intent intent, int resultCode) {
        return new ActivityResult(resultCode, intent);
    }
}
