package com.stfalcon.ukrainealarm.map.features.main.info;

import app.util.m_2;
import app.util.y_2;

import androidx.fragment.app.o_2;
import androidx.lifecycle.k0_2;
import androidx.lifecycle.l0_2;

import app.alarm.viewmodel.AlarmStatusViewModel;

import z0.c_2;

import z7.a;

/** Resolves the {@link AlarmStatusViewModel} from the store of the owner supplied by the producer. */
public final class FragmentViewModelLazy extends m_2 implements a {
    public final o_2 fragment;
    public final a ownerProducer;

    public FragmentViewModelLazy(o_2 fragment, ParentActivityProvider ownerProducer) {
        super(0);
        this.fragment = fragment;
        this.ownerProducer = ownerProducer;
    }

    @Override
    public final Object b() {
        // The store comes from the producer's owner, while extras and scope come from the
        // fragment. The producer's result must be an l0_2 or this cast fails.
        k0_2 viewModelStore = ((l0_2) ownerProducer.b()).p();
        o_2 fragment = this.fragment;
        c_2 extras = fragment.a();
        x9.a scope = n2.a.z(fragment);
        return j9.a.a(y_2.a(AlarmStatusViewModel.class), viewModelStore, extras, null, scope, null);
    }
}
