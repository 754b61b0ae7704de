package com.stfalcon.ukrainealarm.map.features.messaging;

import app.util.m_2;
import app.util.y_2;

import app.domain.remotework.SaveFcmTokenUseCase;

import n9.b_2;

import z7.a;

/**
 * Resolves SaveFcmTokenUseCase on each call to b; the service wraps it in a lazy, so this runs
 * once per service.
 */
public final class KoinLazyGet extends m_2 implements a {
    public final n9.a koin;

    public KoinLazyGet(n9.a koinComponent) {
        super(0);
        this.koin = koinComponent;
    }

    @Override
    public final Object b() {
        n9.a koinComponent = this.koin;
        // A b_2 component supplies its own source; any other component falls back to the one
        // reached through b().
        return (koinComponent instanceof b_2 ? ((b_2) koinComponent).a() : ((w9.b_2) koinComponent.b().a).b).a(null, y_2.a(SaveFcmTokenUseCase.class), null);
    }
}
