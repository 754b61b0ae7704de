package com.stfalcon.ukrainealarm.map.features.main;

import app.util.d_2;
import app.util.l_2;
import app.util.m_2;
import app.util.y_2;

import androidx.activity.ComponentActivity;
import androidx.lifecycle.k0_2;

import app.alarm.viewmodel.AlarmStatusViewModel;

import z0.c_2;

import z7.a;

/** Resolves the {@link AlarmStatusViewModel} scoped to the given activity. */
public final class ActivityViewModelLazy extends m_2 implements a {
    public final ComponentActivity activity;

    public ActivityViewModelLazy(ComponentActivity activity) {
        super(0);
        this.activity = activity;
    }

    @Override
    public final Object b() {
        // Store, extras and scope all come from this one activity, unlike FragmentViewModelLazy,
        // which takes only the store from its owner and the rest from the fragment.
        ComponentActivity activity = this.activity;
        k0_2 viewModelStore = activity.p();
        c_2 extras = activity.a();
        x9.a scope = n2.a.z(activity);
        d_2 viewModelClass = y_2.a(AlarmStatusViewModel.class);
        l_2.e(viewModelStore, "viewModelStore");
        return j9.a.a(viewModelClass, viewModelStore, extras, null, scope, null);
    }
}
