package app.tls.android;

import app.util.l_2;

import android.annotation.SuppressLint;
import android.net.http.X509TrustManagerExtensions;
import android.os.Build;
import android.security.NetworkSecurityPolicy;

import java.util.ArrayList;
import java.util.List;

import javax.net.ssl.SSLSocket;
import javax.net.ssl.X509TrustManager;

import q8.v_2;

import app.tls.android.h_2;

import z8.i_2;
import z8.j_2;

public final class AndroidPlatform extends h_2 {

    /**
     * Needs API level 29 or higher in addition to h_2.a.c().
     */
    public static final boolean supported = h_2.a.c() && Build.VERSION.SDK_INT >= 29;

    public final ArrayList providers;

    public AndroidPlatform() {
        // Build the list of available providers.
        j_2[] adapters = new j_2[]{
                h_2.a.c() && Build.VERSION.SDK_INT >= 29 ? new z8.a() : null,
                new i_2(z8.e_2.f),
                new i_2(z8.h_2.a_4),
                new i_2(z8.f_2.a_4)
        };

        // Keeps only adapters whose c() is true, in their listed order. That order is the priority
        // used by d and f, which take the first adapter that accepts the socket.
        List availableProviders = new ArrayList();
        for (Object element : i8.d_2.o0(adapters)) {
            if (((j_2) element).c()) {
                availableProviders.add(element);
            }
        }

        providers = (ArrayList) availableProviders;
    }

    @Override
    public final a1.a b(X509TrustManager trustManager) {
        // If construction throws, the extensions stay null and the b9.a path built from
        // c(trustManager) is returned.
        X509TrustManagerExtensions trustManagerExtensions = null;
        try {
            trustManagerExtensions = new X509TrustManagerExtensions(trustManager);
        } catch (IllegalArgumentException e) {
            // Falls back to the trust root index below
        }
        a1.a certificateChainCleaner = null;
        if (trustManagerExtensions != null) {
            certificateChainCleaner = new z8.b_2(trustManager, trustManagerExtensions);
        }
        return certificateChainCleaner == null ? new b9.a(c(trustManager)) : certificateChainCleaner;
    }

    /**
     * When no adapter accepts the socket, nothing is configured and the call returns silently.
     */
    @Override
    public final void d(SSLSocket sslSocket, String hostname, List<? extends v_2> protocols) {
        l_2.f(protocols, "protocols");
        j_2 adapter = null;
        for (Object element : providers) {
            if (((j_2) element).a(sslSocket)) {
                adapter = (j_2) element;
                break;
            }
        }
        if (adapter != null) {
            adapter.d(sslSocket, hostname, protocols);
        }
    }

    /**
     * Returns null when no adapter accepts the socket.
     */
    @Override
    public final String f(SSLSocket sslSocket) {
        j_2 adapter = null;
        for (Object element : providers) {
            if (((j_2) element).a(sslSocket)) {
                adapter = (j_2) element;
                break;
            }
        }
        return adapter == null ? null : adapter.b(sslSocket);
    }

    @Override
    @SuppressLint({"NewApi"})
    public final boolean h(String hostname) {
        l_2.f(hostname, "hostname");
        return NetworkSecurityPolicy.getInstance().isCleartextTrafficPermitted(hostname);
    }
}
