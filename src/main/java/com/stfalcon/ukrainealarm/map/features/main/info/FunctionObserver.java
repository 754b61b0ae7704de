package com.stfalcon.ukrainealarm.map.features.main.info;

import app.util.g_2;

import app.browser.UpdateSwitchLambda;

import androidx.lifecycle.v_2;

import z7.l_2;

/** Observer that forwards every change to the wrapped function. */
public final class FunctionObserver implements v_2, g_2 {
    public final l_2 function;

    public FunctionObserver(UpdateSwitchLambda function) {
        this.function = function;
    }

    @Override
    public final boolean equals(Object obj) {
        if ((obj instanceof v_2) && (obj instanceof g_2)) {
            return a8.l_2.a(this.function, ((g_2) obj).a());
        }
        return false;
    }

    @Override
    public final l_2 a() {
        return this.function;
    }

    @Override
    public final int hashCode() {
        return this.function.hashCode();
    }

    @Override
    public final void b(Object obj) {
        this.function.p(obj);
    }
}
