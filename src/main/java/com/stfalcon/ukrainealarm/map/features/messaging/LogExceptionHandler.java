package com.stfalcon.ukrainealarm.map.features.messaging;

import app.util.m_2;

import api.ApiException;

import o7.j_2;

import z7.l_2;

/**
 * One shared INSTANCE is used as the error callback when saving a token.
 */
public final class LogExceptionHandler extends m_2 implements l_2 {
    public static final LogExceptionHandler INSTANCE = new LogExceptionHandler();

    public LogExceptionHandler() {
        super(1);
    }

    @Override
    public final Object p(Object obj) {
        // Any argument other than an h6.a throws ClassCastException.
        ApiException it = (ApiException) obj;
        a8.l_2.f(it, "it");
        ga.a.a(it);
        return j_2.a;
    }
}
