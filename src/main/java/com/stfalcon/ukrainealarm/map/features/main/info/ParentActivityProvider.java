package com.stfalcon.ukrainealarm.map.features.main.info;

import app.util.m_2;

import androidx.fragment.app.o_2;

import z7.a;

/** Supplies the activity hosting the fragment as the view model store owner. */
public final class ParentActivityProvider extends m_2 implements a {
    public final o_2 fragment;

    @Override
    public final Object b() {
        return fragment.I();
    }

    public ParentActivityProvider(o_2 fragment) {
        super(0);
        this.fragment = fragment;
    }
}
