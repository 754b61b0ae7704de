/*
 * Turns connectivity callbacks into a stream of booleans: true when a network becomes available
 * and false when one is lost. The callback is only held in a field and emits nothing until some
 * caller registers it with a ConnectivityManager.
 */
package app.widget;

import kotlin.jvm.internal.Intrinsics;
import kotlinx.coroutines.channels.BufferOverflow;
import kotlinx.coroutines.flow.MutableSharedFlow;
import kotlinx.coroutines.flow.SharedFlowKt;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.Network;

public final class NetworkMonitor {

    /**
     * With zero replay and zero buffer, tryEmit succeeds only while a collector is waiting, so a
     * value sent with no collector is dropped and a late subscriber never sees the last state.
     */
    public final MutableSharedFlow<Boolean> connectivityState = SharedFlowKt.MutableSharedFlow(0, 0, BufferOverflow.SUSPEND);
    public final ConnectivityManager.NetworkCallback networkCallback = new ConnectivityManager.NetworkCallback() {
        @Override
        public final void onAvailable(Network network) {
            Intrinsics.checkNotNullParameter(network, "network");
            super.onAvailable(network);
            connectivityState.tryEmit(Boolean.TRUE);
        }

        @Override
        public final void onLost(Network network) {
            Intrinsics.checkNotNullParameter(network, "network");
            super.onLost(network);
            connectivityState.tryEmit(Boolean.FALSE);
        }
    };

    public NetworkMonitor(Context context) {
        super();
    }
}
