/*
 * Collects config lookup results into the view model. On success, it publishes the ConfigResult2.
 * It saves the result and issues a ServerConfigRequest only when nothing is cached yet or the
 * connection state is absent or Disconnected. Under forceRefresh, it may reissue a request built
 * from the saved result and then restarts monitoring. Errors only restart monitoring under
 * forceRefresh, and loading is ignored.
 */
package azul.ui.homei

import azul.base.encryptPayload
import azul.network.base.NetworkError
import azul.network.base.NetworkLoading
import azul.network.base.NetworkResult
import azul.network.base.NetworkSuccess
import ipinfo.ConfigResult2
import kotlinx.coroutines.flow.FlowCollector
import config.ServerConfigRequest

class NetworkStateCollector2(
    private val viewModel: MainViewModel,
    private val forceRefresh: Boolean,
    private val cachedDevice: Boolean?
) : FlowCollector<NetworkResult<*>> {

    override suspend fun emit(value: NetworkResult<*>) {
        with(viewModel) {
            when (value) {
                is NetworkLoading -> {}
                is NetworkSuccess -> {
                    // The success payload must be a ConfigResult2; a payload of any other type
                    // makes this cast throw.
                    val data = value.data as ConfigResult2
                    infoEvent.value = data
                    val cached = preferences.getConfigResult()
                    // Example: with a result already saved and a Connected state, nothing is saved
                    // or requested, so the stored result and resultState stay as they were.
                    if (cached == null || connectionStateLive.value == null || connectionStateLive.value is MainViewModel.ConnectionState.Disconnected) {
                        preferences.saveConfigResult(data)
                        // The query joins primary and secondary with a pipe, so primary a and
                        // secondary b give a|b.
                        resultState.value = ServerConfigRequest(
                            query = "${data.primary}|${data.secondary}",
                            deviceId = data.tertiary.toString(),
                            installedFromPlay = MainViewModel.isInstalledByExpectedSource(application),
                            ck = encryptPayload(application, MainViewModel.getInstallerName(this))
                        )
                    }
                    if (forceRefresh) {
                        if (cachedDevice == true) {
                            // This request is read back from preferences, so it can differ from
                            // data when the save above was skipped; if nothing is stored, the
                            // fields become the text null, for example null|null.
                            resultState.value = ServerConfigRequest(
                                query = "${preferences.getConfigResult()?.primary}|${preferences.getConfigResult()?.secondary}",
                                deviceId = preferences.getConfigResult()?.tertiary.toString(),
                                installedFromPlay = MainViewModel.isInstalledByExpectedSource(application),
                                ck = encryptPayload(application, MainViewModel.getInstallerName(this))
                            )
                        }
                        // Monitoring restarts under forceRefresh whether or not cachedDevice is
                        // true.
                        startMonitoring("getIpb1")
                    }
                }
                is NetworkError -> {
                    if (forceRefresh) {
                        startMonitoring("getIpb1")
                    }
                }
                else -> {}
            }
        }
    }
}
