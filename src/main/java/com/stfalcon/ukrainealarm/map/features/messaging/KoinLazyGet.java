package com.stfalcon.ukrainealarm.map.features.messaging;

import org.koin.core.component.KoinComponent;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;

import app.domain.remotework.SaveFcmTokenUseCase;

import org.koin.core.component.KoinScopeComponent;

import kotlin.jvm.functions.Function0;

/**
 * Resolves SaveFcmTokenUseCase on each call to invoke; the service wraps it in a lazy, so this runs
 * once per service.
 */
public final class KoinLazyGet extends Lambda implements Function0 {
    public final KoinComponent koin;

    public KoinLazyGet(KoinComponent koinComponent) {
        super(0);
        this.koin = koinComponent;
    }

    @Override
    public final Object invoke() {
        KoinComponent koinComponent = this.koin;
        // A KoinScopeComponent instance supplies its own scope; any other component falls back to the one
        // reached through getKoin().
        return (koinComponent instanceof KoinScopeComponent ? ((KoinScopeComponent) koinComponent).getScope() : koinComponent.getKoin().getScopeRegistry().getRootScope()).get(Reflection.getOrCreateKotlinClass(SaveFcmTokenUseCase.class), null, null);
    }
}
