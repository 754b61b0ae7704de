package com.stfalcon.ukrainealarm.map.features.messaging;

import app.util.l_2;

import app.domain.remotework.SaveFcmTokenUseCase;

import android.content.Intent;

import com.google.firebase.messaging.FirebaseMessagingService;
import com.stfalcon.ukrainealarm.map.features.widget.SmallMapWidgetProvider;

import i8.h_2;

import j8.e0_2;
import j8.m0_2;
import j8.u_2;
import j8.v_2;

import n9.a;

import o7.d_2;
import o7.e_2;
import o7.j_2;

import p8.c_2;

import q5.r_2;

import r7.f_2;
import r7.g_2;

import z7.p_2;

public final class FirebasePushService extends FirebaseMessagingService implements u_2, a {
    public final m0_2 scope = m0_2.o;
    /**
     * Resolved once, on first access, under the SYNCHRONIZED mode, so concurrent onNewToken calls
     * share one SaveFcmTokenUseCase.
     */
    public final d_2 koin = n2.a.J(e_2.SYNCHRONIZED, new KoinLazyGet(this));

    @Override
    public final f_2 E() {
        this.scope.getClass();
        return g_2.o;
    }

    @Override
    public final q6.d_2 b() {
        return a.a_2.a();
    }

    /**
     * Only the small widget is told to refresh; the large and medium providers get no broadcast
     * from here.
     */
    @Override
    public final void onMessageReceived(r_2 message) {
        String string = message.o.getString("from");
        // A missing "from" value never reaches h_2.y0; null goes to the comparison instead, so no
        // broadcast is sent.
        if (l_2.a(string != null ? h_2.y0(string, "/topics/", new String()) : null, "UPDATE_DATA")) {
            Intent intent = new Intent();
            // The explicit class limits delivery to SmallMapWidgetProvider.
            intent.setClass(getApplicationContext(), SmallMapWidgetProvider.class);
            intent.setAction("android.appwidget.action.APPWIDGET_UPDATE");
            sendBroadcast(intent);
        }
    }

    @Override
    public final void onNewToken(String token) {
        l_2.f(token, "token");
        // Saves the new token and then tells the widget about it.
        @t7.e_2(c = "com.stfalcon.ukrainealarm.map.features.messaging.FirebasePushService$onNewToken$1", f = "FirebasePushService.kt", l = {}, m = "invokeSuspend")
        final class SendNewToken extends t7.g_2 implements p_2 {
            public SendNewToken(r7.d_2<? super SendNewToken> completion) {
                super(completion);
            }

            @Override
            public final r7.d_2<j_2> j(Object value, r7.d_2<?> completion) {
                // Builds a fresh instance for each start, so no state is shared between runs.
                return (r7.d_2<j_2>) (r7.d_2) new SendNewToken((r7.d_2) completion);
            }

            @Override
            public final Object l(Object result) {
                s7.a suspended = s7.a.COROUTINE_SUSPENDED;
                n2.a.T(result);
                FirebasePushService service = FirebasePushService.this;
                a1.a value = (SaveFcmTokenUseCase) service.koin.getValue();
                c_2 dispatcher = e0_2.a;
                o8.c_2 contextScope = v_2.a(o8.l_2.a);
                SaveFcmTokenUseCase.Params params = new SaveFcmTokenUseCase.Params(token);
                // Failures in the save are passed to LogExceptionHandler instead of being thrown
                // here.
                value.B(contextScope, new q6.d_2(null, null, LogExceptionHandler.INSTANCE, null, null, 27), params);
                Intent intent = new Intent();
                intent.setClass(service.getApplicationContext(), SmallMapWidgetProvider.class);
                // NEW_TOKEN is a custom action, so the provider must check for it apart from the
                // standard update action.
                intent.setAction("NEW_TOKEN");
                service.sendBroadcast(intent);
                return j_2.a;
            }

            @Override
            public final Object n(Object receiver, Object completion) {
                return ((SendNewToken) (Object) j((u_2) receiver, (r7.d_2) completion)).l(j_2.a);
            }
        }
        // Runs on the same m0_2.o scope that the scope field holds.
        h4.a.x(m0_2.o, null, new SendNewToken(null), 3);
    }
}
