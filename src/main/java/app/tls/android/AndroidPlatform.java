/*
 * Supplies OkHttp's Android platform behaviour on API 29 and up. The constructor settles an
 * ordered list of TLS socket adapters once; configureTlsExtensions and getSelectedProtocol each
 * hand a socket to the first adapter that matches it. Certificate chains are cleaned through
 * Android's X509TrustManagerExtensions where possible, and cleartext checks go to the platform
 * NetworkSecurityPolicy.
 */
package app.tls.android;

import kotlin.collections.ArraysKt;
import kotlin.jvm.internal.Intrinsics;

import android.annotation.SuppressLint;
import android.net.http.X509TrustManagerExtensions;
import android.os.Build;
import android.security.NetworkSecurityPolicy;

import java.util.ArrayList;
import java.util.List;

import javax.net.ssl.SSLSocket;
import javax.net.ssl.X509TrustManager;

import okhttp3.Protocol;

import okhttp3.internal.platform.Platform;
import okhttp3.internal.platform.android.Android10SocketAdapter;
import okhttp3.internal.platform.android.AndroidCertificateChainCleaner;
import okhttp3.internal.platform.android.AndroidSocketAdapter;
import okhttp3.internal.platform.android.BouncyCastleSocketAdapter;
import okhttp3.internal.platform.android.ConscryptSocketAdapter;
import okhttp3.internal.tls.BasicCertificateChainCleaner;
import okhttp3.internal.tls.CertificateChainCleaner;

import okhttp3.internal.platform.android.DeferredSocketAdapter;
import okhttp3.internal.platform.android.SocketAdapter;

public final class AndroidPlatform extends Platform {

    /**
     * Needs API level 29 or higher in addition to Platform.Companion.isAndroid().
     */
    public static final boolean supported = Platform.Companion.isAndroid() && Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q;

    /**
     * Adapters that reported isSupported() at construction; it may be empty, in which case both
     * socket lookups find no adapter.
     */
    public final ArrayList providers;

    public AndroidPlatform() {
        // Build the list of available providers.
        SocketAdapter[] adapters = new SocketAdapter[]{
                Platform.Companion.isAndroid() && Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q ? new Android10SocketAdapter() : null,
                new DeferredSocketAdapter(AndroidSocketAdapter.Companion.getPlayProviderFactory()),
                new DeferredSocketAdapter(ConscryptSocketAdapter.Companion.getFactory()),
                new DeferredSocketAdapter(BouncyCastleSocketAdapter.Companion.getFactory())
        };

        // Keeps only adapters whose isSupported() is true, in their listed order. That order is the priority
        // used by configureTlsExtensions and getSelectedProtocol, which take the first adapter that accepts the socket.
        List availableProviders = new ArrayList();
        // filterNotNull drops the Android10SocketAdapter slot, which is null below API 29, before
        // isSupported() is asked.
        for (Object element : ArraysKt.filterNotNull(adapters)) {
            if (((SocketAdapter) element).isSupported()) {
                availableProviders.add(element);
            }
        }

        providers = (ArrayList) availableProviders;
    }

    @Override
    public final CertificateChainCleaner buildCertificateChainCleaner(X509TrustManager trustManager) {
        // If construction throws, the extensions stay null and the BasicCertificateChainCleaner path built from
        // buildTrustRootIndex(trustManager) is returned.
        X509TrustManagerExtensions trustManagerExtensions = null;
        try {
            // X509TrustManagerExtensions rejects trust managers it cannot wrap with
            // IllegalArgumentException, which is the only exception caught here.
            trustManagerExtensions = new X509TrustManagerExtensions(trustManager);
        } catch (IllegalArgumentException e) {
            // Falls back to the trust root index below
        }
        CertificateChainCleaner certificateChainCleaner = null;
        if (trustManagerExtensions != null) {
            certificateChainCleaner = new AndroidCertificateChainCleaner(trustManager, trustManagerExtensions);
        }
        // Either branch yields a non-null cleaner, so callers always get one back.
        return certificateChainCleaner == null ? new BasicCertificateChainCleaner(buildTrustRootIndex(trustManager)) : certificateChainCleaner;
    }

    @Override
    public final void configureTlsExtensions(SSLSocket sslSocket, String hostname, List<Protocol> protocols) {
        // Only protocols is checked for null; hostname is passed to the adapter as given.
        Intrinsics.checkNotNullParameter(protocols, "protocols");
        SocketAdapter adapter = null;
        for (Object element : providers) {
            if (((SocketAdapter) element).matchesSocket(sslSocket)) {
                adapter = (SocketAdapter) element;
                break;
            }
        }
        // When no adapter matches the socket, no TLS extensions are configured and the call
        // returns silently.
        if (adapter != null) {
            adapter.configureTlsExtensions(sslSocket, hostname, protocols);
        }
    }

    @Override
    public final String getSelectedProtocol(SSLSocket sslSocket) {
        SocketAdapter adapter = null;
        for (Object element : providers) {
            if (((SocketAdapter) element).matchesSocket(sslSocket)) {
                adapter = (SocketAdapter) element;
                break;
            }
        }
        // Null when no adapter matches; otherwise whatever the matching adapter reports.
        return adapter == null ? null : adapter.getSelectedProtocol(sslSocket);
    }

    @Override
    @SuppressLint({"NewApi"})
    public final boolean isCleartextTrafficPermitted(String hostname) {
        Intrinsics.checkNotNullParameter(hostname, "hostname");
        // Decides per host from the app's network security configuration; hostname must not be
        // null.
        return NetworkSecurityPolicy.getInstance().isCleartextTrafficPermitted(hostname);
    }
}
