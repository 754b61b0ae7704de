package startup;

import android.content.ComponentCallbacks;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;
import org.koin.android.ext.android.AndroidKoinScopeExtKt;

/**
 * Zero-argument lambda; each invoke repeats the MainPresenter lookup through the Koin scope of the stored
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
        return AndroidKoinScopeExtKt.getKoinScope(this.callbacks).get(Reflection.getOrCreateKotlinClass(MainPresenter.class), null, null);
    }
}
