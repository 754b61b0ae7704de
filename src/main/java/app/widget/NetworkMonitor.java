package app.widget;

import app.util.l_2;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.Network;

public final class NetworkMonitor {

    public final m8.f_2 connectivityState = n2.a.h(0, 6);
    /**
     * Publishes only the latest event. Losing one network publishes false even if another network
     * is still up.
     */
    public final ConnectivityManager.NetworkCallback networkCallback = new ConnectivityManager.NetworkCallback() {
        @Override
        public final void onAvailable(Network network) {
            l_2.f(network, "network");
            super.onAvailable(network);
            connectivityState.a(Boolean.TRUE);
        }

        @Override
        public final void onLost(Network network) {
            l_2.f(network, "network");
            super.onLost(network);
            // False is pushed after the superclass call, mirroring onAvailable.
            connectivityState.a(Boolean.FALSE);
        }
    };

    public NetworkMonitor(Context context) {
        super();
    }
}
