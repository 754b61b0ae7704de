package com.stfalcon.ukrainealarm.map.features.main.info;

import kotlin.jvm.internal.Lambda;

import androidx.fragment.app.Fragment;

import kotlin.jvm.functions.Function0;

/** Supplies the activity hosting the fragment as the view model store owner. */
public final class ParentActivityProvider extends Lambda implements Function0 {
    public final Fragment fragment;

    @Override
    public final Object invoke() {
        return fragment.requireActivity();
    }

    public ParentActivityProvider(Fragment fragment) {
        super(0);
        this.fragment = fragment;
    }
}
