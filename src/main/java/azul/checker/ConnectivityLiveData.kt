/*
 * Emits pairs of (has network, is Wi-Fi). It first reads the active network when it gains
 * observers, then takes updates from a default-network callback that is registered only while it
 * has observers.
 */
package azul.checker

import android.content.Context
import android.net.ConnectivityManager
import android.net.Network
import android.net.NetworkCapabilities
import androidx.lifecycle.LiveData

/** Whether the device has a network, and whether it is Wi-Fi, while observed. */
class ConnectivityLiveData(context: Context) : LiveData<Pair<Boolean, Boolean>>() {
    private val manager = context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager

    private val callback = object : ConnectivityManager.NetworkCallback() {
        override fun onCapabilitiesChanged(network: Network, capabilities: NetworkCapabilities) {
            postValue(Pair(true, capabilities.hasTransport(NetworkCapabilities.TRANSPORT_WIFI)))
        }

        override fun onLost(network: Network) {
            postValue(Pair(false, false))
        }
    }

    override fun onActive() {
        val capabilities = manager.getNetworkCapabilities(manager.activeNetwork)
        // With no active network the capabilities are null, so the pair starts as (false, false).
        // Setting value needs the main thread, where LiveData calls onActive.
        value = Pair(capabilities != null, capabilities?.hasTransport(NetworkCapabilities.TRANSPORT_WIFI) == true)
        manager.registerDefaultNetworkCallback(callback)
    }

    override fun onInactive() {
        // Unregistering on each onInactive keeps the callback registered at most once; registering
        // the same callback twice throws.
        manager.unregisterNetworkCallback(callback)
    }
}
