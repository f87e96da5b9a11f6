/*
 * Collects network results from a flow and acts only on success. When the data is true, it saves
 * the device seed under VPN_PROFILE_IP in preferences and starts monitoring with the updateDevice
 * tag. Loading and error results are ignored.
 */
package azul.ui.homei

import azul.base.getDeviceSeed
import azul.network.base.NetworkError
import azul.network.base.NetworkLoading
import azul.network.base.NetworkSuccess
import kotlinx.coroutines.flow.FlowCollector

// Collector class for VPN state
internal class VpnStateCollector<T>(val viewModel: MainViewModel) : FlowCollector<T> {
    override suspend fun emit(value: T) {
        when (value) {
            is NetworkLoading -> {

            }
            is NetworkSuccess<*> -> {
                // The success data is cast to Boolean, so a null or non-Boolean payload throws
                // here.
                val isVpn = value.data as Boolean
                if (isVpn) {
                    // on success, store the device seed and notify the view model
                    val seed = viewModel.application.getDeviceSeed()
                    viewModel.preferences.putString(viewModel.preferences.sharedPreferences, "VPN_PROFILE_IP", seed)

                    viewModel.startMonitoring("updateDevice")
                }
            }

            is NetworkError -> {}

            else -> {}
        }
    }
}
