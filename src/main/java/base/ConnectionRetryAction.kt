package base

import android.content.Context
import android.net.ConnectivityManager
import android.net.Network
import android.net.NetworkCapabilities
import android.net.NetworkRequest
import androidx.core.view.isVisible
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle
import kotlinx.coroutines.channels.awaitClose
import kotlinx.coroutines.flow.callbackFlow

/**
 * Retries on its own when the network comes back: while the fragment's view is started, each network that becomes
 * available runs retry if the connection error is showing. Returns when the view is destroyed.
 */
class ConnectionRetryAction(private val fragment: BaseFragment, private val retry: () -> Unit) {
    suspend operator fun invoke() {
        val connectivity = fragment.requireContext().getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        fragment.viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
            networkAvailable(connectivity).collect {
                if (fragment.connectionErrorLayout?.isVisible == true) {
                    retry()
                }
            }
        }
    }

    private fun networkAvailable(connectivity: ConnectivityManager) = callbackFlow {
        val callback = object : ConnectivityManager.NetworkCallback() {
            override fun onAvailable(network: Network) {
                trySend(Unit)
            }
        }
        val request = NetworkRequest.Builder().addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET).build()
        connectivity.registerNetworkCallback(request, callback)
        awaitClose { connectivity.unregisterNetworkCallback(callback) }
    }
}
