package widget;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.annotation.StringRes;

/**
 * The strings a formatter needs, read from a context.
 */
public final class ContextResources {
    @NonNull
    public final Context context;

    public ContextResources(@NonNull Context context) {
        this.context = context;
    }

    @NonNull
    public String getString(@StringRes int id) {
        return context.getString(id);
    }
}
