/*
 * Keeps the VPN's underlying network set to whichever network the system last reported as
 * available or changed, and clears it when a network is lost.
 */
package v2ray.service

import android.net.ConnectivityManager
import android.net.Network
import android.net.NetworkCapabilities

class VpnNetworkCallback(private val service: V2RayVpnService) :
    ConnectivityManager.NetworkCallback() {

    override fun onAvailable(network: Network) {
        VpnNetworkHelper.setVpnUnderlyingNetworks(service, arrayOf(network))
    }

    override fun onCapabilitiesChanged(
        network: Network,
        networkCapabilities: NetworkCapabilities
    ) {
        // A capability change sets the network again in the same way as onAvailable.
        VpnNetworkHelper.setVpnUnderlyingNetworks(service, arrayOf(network))
    }

    override fun onLost(network: Network) {
        // The clear runs on any lost network, without checking whether it was the one last set.
        VpnNetworkHelper.clearUnderlyingNetworks(service)
    }
}
