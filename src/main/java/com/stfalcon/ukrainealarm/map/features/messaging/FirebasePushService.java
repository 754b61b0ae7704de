/*
 * Handles Firebase push events for the widgets. A message from the UPDATE_DATA topic makes the
 * service broadcast APPWIDGET_UPDATE to SmallMapWidgetProvider. A new token launches a coroutine
 * on GlobalScope. That coroutine resolves SaveFcmTokenUseCase through a synchronized lazy backed
 * by KoinLazyGet, then runs the use case on a Main-dispatcher scope. Its success callback
 * broadcasts NEW_TOKEN to the same small widget, and LogExceptionHandler is handed to the
 * callbacks as well.
 */
package com.stfalcon.ukrainealarm.map.features.messaging;

import kotlin.jvm.internal.Intrinsics;

import app.domain.remotework.SaveFcmTokenUseCase;

import android.content.Intent;

import com.google.firebase.messaging.FirebaseMessagingService;
import com.stfalcon.ukrainealarm.map.features.widget.SmallMapWidgetProvider;

import kotlin.text.StringsKt;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.GlobalScope;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineScopeKt;

import org.koin.core.component.KoinComponent;

import kotlin.Lazy;
import kotlin.LazyThreadSafetyMode;
import kotlin.Unit;

import kotlinx.coroutines.Dispatchers;

import com.google.firebase.messaging.RemoteMessage;

import kotlin.coroutines.CoroutineContext;
import kotlin.coroutines.EmptyCoroutineContext;

import kotlin.jvm.functions.Function2;

import callbacks.ResultCallbacks;
import kotlin.LazyKt;
import kotlin.ResultKt;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlinx.coroutines.CoroutineStart;
import org.koin.core.Koin;

public final class FirebasePushService extends FirebaseMessagingService implements CoroutineScope, KoinComponent {
    public final GlobalScope scope = GlobalScope.INSTANCE;
    /**
     * SYNCHRONIZED means concurrent first reads share a single Koin lookup; every later read
     * returns the cached use case.
     */
    public final Lazy saveFcmToken = LazyKt.lazy(LazyThreadSafetyMode.SYNCHRONIZED, new KoinLazyGet(this));

    @Override
    public final CoroutineContext getCoroutineContext() {
        this.scope.getClass();
        // The service's own scope carries no dispatcher or job.
        return EmptyCoroutineContext.INSTANCE;
    }

    @Override
    public final Koin getKoin() {
        return KoinComponent.DefaultImpls.getKoin(this);
    }

    @Override
    public final void onMessageReceived(RemoteMessage message) {
        String from = message.getFrom();
        // A missing "from" value never reaches StringsKt.replace; null goes to the comparison instead, so no
        // broadcast is sent.
        if (Intrinsics.areEqual(from != null ? StringsKt.replace(from, "/topics/", "", false) : null, "UPDATE_DATA")) {
            Intent intent = new Intent();
            // An explicit component delivers the broadcast only to SmallMapWidgetProvider; the
            // medium and large providers never receive it.
            intent.setClass(getApplicationContext(), SmallMapWidgetProvider.class);
            intent.setAction("android.appwidget.action.APPWIDGET_UPDATE");
            sendBroadcast(intent);
        }
    }

    @Override
    public final void onNewToken(String token) {
        Intrinsics.checkNotNullParameter(token, "token");
        // Saves the new token and then tells the widget about it.
        @DebugMetadata(c = "com.stfalcon.ukrainealarm.map.features.messaging.FirebasePushService$onNewToken$1", f = "FirebasePushService.kt", l = {}, m = "invokeSuspend")
        final class SendNewToken extends SuspendLambda implements Function2<Object, Object, Object> {
            public SendNewToken(Continuation<? super SendNewToken> completion) {
                super(2, (Continuation) completion);
            }

            @Override
            public final Continuation<Unit> create(Object value, Continuation<?> completion) {
                return (Continuation<Unit>) (Continuation) new SendNewToken((Continuation) completion);
            }

            @Override
            public final Object invokeSuspend(Object result) {
                // Rethrows if the coroutine was resumed with a failure, before any work starts.
                ResultKt.throwOnFailure(result);
                FirebasePushService service = FirebasePushService.this;
                // The first read here triggers the Koin resolution in KoinLazyGet.
                SaveFcmTokenUseCase saveFcmToken = (SaveFcmTokenUseCase) service.saveFcmToken.getValue();
                // A fresh Main-dispatcher scope is built for every token, and the use case runs in
                // it.
                CoroutineScope contextScope = CoroutineScopeKt.CoroutineScope(Dispatchers.getMain());
                SaveFcmTokenUseCase.FcmTokenParams params = new SaveFcmTokenUseCase.FcmTokenParams(token);
                // The first argument is the success lambda, which sends the NEW_TOKEN broadcast to
                // the small widget.
                saveFcmToken.execute(contextScope, new ResultCallbacks(saved -> {
                    Intent intent = new Intent();
                    intent.setClass(service.getApplicationContext(), SmallMapWidgetProvider.class);
                    intent.setAction("NEW_TOKEN");
                    service.sendBroadcast(intent);
                    return Unit.INSTANCE;
                }, null, LogExceptionHandler.INSTANCE, null, null, 26), params);
                return Unit.INSTANCE;
            }

            @Override
            public final Object invoke(Object receiver, Object completion) {
                // The body has no suspension point, so one invokeSuspend call runs it to the end.
                return ((SendNewToken) (Object) create((CoroutineScope) receiver, (Continuation) completion)).invokeSuspend(Unit.INSTANCE);
            }
        }
        // Runs on the same GlobalScope.INSTANCE scope that the scope field holds.
        BuildersKt.launch(GlobalScope.INSTANCE, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new SendNewToken(null));
    }
}
