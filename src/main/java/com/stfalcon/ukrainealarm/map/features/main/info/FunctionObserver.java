/*
 * Adapts a Kotlin function to a LiveData Observer, forwarding each value to it.
 */
package com.stfalcon.ukrainealarm.map.features.main.info;

import kotlin.jvm.internal.FunctionAdapter;

import app.browser.UpdateSwitchLambda;

import androidx.lifecycle.Observer;

import kotlin.Function;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

/** Observer that forwards every change to the wrapped function. */
public final class FunctionObserver implements Observer, FunctionAdapter {
    public final Function1 function;

    public FunctionObserver(UpdateSwitchLambda function) {
        this.function = function;
    }

    @Override
    public final boolean equals(Object obj) {
        // Two adapters are equal when they wrap equal functions, so LiveData treats wrappers
        // around the same function as the same observer; hashCode follows the function to keep the
        // pair consistent.
        if ((obj instanceof Observer) && (obj instanceof FunctionAdapter)) {
            return Intrinsics.areEqual(this.function, ((FunctionAdapter) obj).getFunctionDelegate());
        }
        return false;
    }

    @Override
    public final Function getFunctionDelegate() {
        return this.function;
    }

    @Override
    public final int hashCode() {
        return this.function.hashCode();
    }

    @Override
    public final void onChanged(Object obj) {
        // The value is passed on unchanged, including null.
        this.function.invoke(obj);
    }
}
