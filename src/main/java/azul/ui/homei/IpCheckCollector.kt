/*
 * Collects IP-info results and turns a successful ConfigResult2 into a ServerConfigRequest posted
 * to resultState. Success also publishes the data to infoEvent and saves it when seeding applies.
 * With enableLog set, it starts monitoring with a tag that shows whether expectedFlag was true.
 * Errors only start monitoring, and only under enableLog.
 */
package azul.ui.homei

import azul.base.encryptPayload
import azul.network.base.NetworkError
import azul.network.base.NetworkLoading
import azul.network.base.NetworkResult
import azul.network.base.NetworkSuccess
import kotlinx.coroutines.flow.FlowCollector
import config.ServerConfigRequest
import ipinfo.ConfigResult2

internal class IpCheckCollector<T>(
    private val viewModel: MainViewModel,
    private val enableLog: Boolean,
    private val expectedFlag: Boolean?
) : FlowCollector<NetworkResult<T>> {

    override suspend fun emit(result: NetworkResult<T>) {
        when (result) {
            is NetworkLoading -> Unit
            is NetworkSuccess -> {
                // The payload must be a non-null ConfigResult2, or this cast throws.
                val data = result.data as ConfigResult2
                viewModel.infoEvent.value = data

                val application = viewModel.application

                val configLiveData = viewModel.resultState
                // Seeding happens when nothing is saved yet, or when the state is null or
                // Disconnected, so a result arriving mid-connection leaves the saved config as it
                // was.
                val shouldSeed = viewModel.preferences.getConfigResult() == null ||
                    viewModel.connectionStateLive.value == null ||
                    viewModel.connectionStateLive.value is MainViewModel.ConnectionState.Disconnected
                if (shouldSeed) {
                    viewModel.preferences.saveConfigResult(data)
                    // String templates render null fields as "null". For primary "a" and secondary
                    // "b", the first argument is "a|b".
                    configLiveData.value = ServerConfigRequest(
                        "${data.primary}|${data.secondary}",
                        "${data.tertiary}",
                        MainViewModel.isInstalledByExpectedSource(application),
                        encryptPayload(
                            application,
                            MainViewModel.getInstallerName(viewModel)
                        )
                    )
                }

                if (enableLog) {
                    if (expectedFlag == true) {
                        // This runs after seeding, so it rebuilds from the just-saved result if
                        // seeding happened, or from the older saved one otherwise. The new value
                        // replaces any earlier one in resultState.
                        configLiveData.value = ServerConfigRequest(
                            "${viewModel.preferences.getConfigResult()?.primary}|${viewModel.preferences.getConfigResult()?.secondary}",
                            "${viewModel.preferences.getConfigResult()?.tertiary}",
                            MainViewModel.isInstalledByExpectedSource(application),
                            encryptPayload(
                                application,
                                MainViewModel.getInstallerName(viewModel)
                            )
                        )
                    }
                    viewModel.startMonitoring( if (expectedFlag == true) "getIpM13" else "getIpM14")
                }
            }

            is NetworkError -> {
                if (enableLog) {
                    viewModel.startMonitoring( "getIpM12")
                }
            }
        }
    }
}
