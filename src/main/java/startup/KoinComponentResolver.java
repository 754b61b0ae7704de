package startup;

import android.content.ComponentCallbacks;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;

/**
 * Zero-argument lambda; each invoke repeats the MainPresenter lookup through n2.a.z for the stored
 * callbacks.
 */
public final class KoinComponentResolver extends Lambda implements Function0 {
    public final ComponentCallbacks callbacks;

    public KoinComponentResolver(ComponentCallbacks componentCallbacks) {
        super(0);
        this.callbacks = componentCallbacks;
    }

    @Override
    public final Object invoke() {
        return n2.a.z(this.callbacks).a(null, Reflection.getOrCreateKotlinClass(MainPresenter.class), null);
    }
}
