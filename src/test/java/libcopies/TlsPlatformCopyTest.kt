/*
 * Checks that the copied Android 10 platform, on a host where it reports itself unsupported, still
 * builds a chain cleaner from a plain X509TrustManager. Without the Android extension it falls
 * back to OkHttp's basic cleaner, indexed by the manager's accepted issuers.
 */
package libcopies

import app.tls.android.AndroidPlatform
import okhttp3.internal.tls.BasicCertificateChainCleaner
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertThrows
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import java.security.KeyStore
import java.security.cert.X509Certificate
import javax.net.ssl.SSLPeerUnverifiedException
import javax.net.ssl.TrustManagerFactory
import javax.net.ssl.X509TrustManager

/** The copy of OkHttp's Android 10 platform, on this JVM host (not Dalvik). */
@RunWith(RobolectricTestRunner::class)
class TlsPlatformCopyTest {

    /** Trusts [roots] only; it has no hostname-aware check, so Android's trust manager extensions refuse it. */
    private class RootsOnly(private val roots: Array<X509Certificate>) : X509TrustManager {
        override fun checkClientTrusted(chain: Array<out X509Certificate>, authType: String) = Unit
        override fun checkServerTrusted(chain: Array<out X509Certificate>, authType: String) = Unit
        /**
         * The cleaner builds its root index from these issuers.
         */
        override fun getAcceptedIssuers() = roots
    }

    @Test
    fun chainCleanerFallsBackToTheTrustRootIndex() {
        assertFalse(AndroidPlatform.supported)
        val jdkRoots = TrustManagerFactory.getInstance(TrustManagerFactory.getDefaultAlgorithm())
            .apply { init(null as KeyStore?) }.trustManagers.filterIsInstance<X509TrustManager>().first().acceptedIssuers
        // The first root goes into RootsOnly; the second stays outside its index.
        val (trusted, other) = jdkRoots.take(2)

        val cleaner = AndroidPlatform().buildCertificateChainCleaner(RootsOnly(arrayOf(trusted)))

        assertTrue(cleaner is BasicCertificateChainCleaner)
        assertEquals(listOf(trusted), cleaner.clean(listOf(trusted), "example.com"))
        // A chain that ends at a root outside the index cannot be verified, so cleaning throws.
        assertThrows(SSLPeerUnverifiedException::class.java) { cleaner.clean(listOf(other), "example.com") }
    }
}
