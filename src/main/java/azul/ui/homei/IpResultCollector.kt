/*
 * Collects IP info results and turns a success into a server config request on the view model.
 * Loading is ignored, and an error only starts monitoring on a manual run. A success is published
 * to infoEvent, possibly saved, and sent through resultState. GetIpCoroutine passes its
 * forceRefresh argument as manual and manualFlag as flag.
 */
package azul.ui.homei

import azul.base.encryptPayload
import azul.network.base.NetworkError
import azul.network.base.NetworkLoading
import azul.network.base.NetworkResult
import azul.network.base.NetworkSuccess
import config.ServerConfigRequest
import kotlinx.coroutines.flow.FlowCollector
import ipinfo.ConfigResult2

internal class IpResultCollector(
    private val viewModel: MainViewModel,
    private val manual: Boolean,
    private val flag: Boolean?
) : FlowCollector<NetworkResult<*>> {

    override suspend fun emit(value: NetworkResult<*>) {
        when (value) {
            is NetworkLoading -> {}
            is NetworkError -> {
                if (manual) {
                    viewModel.startMonitoring("getIpA1")
                }
            }
            is NetworkSuccess -> {
                // A success payload of any other type fails this cast with ClassCastException,
                // which escapes emit.
                val response = value.data as ConfigResult2

                viewModel.infoEvent.value = response

                val prefs = viewModel.preferences
                val existingConfig = prefs.getConfigResult()
                val resultState = viewModel.resultState
                val context = viewModel.application

                // The response replaces the saved config only when none exists or the connection
                // is absent or disconnected. While connected, the saved config and the current
                // request stay as they were.
                if (existingConfig == null || viewModel.connectionStateLive.value == null ||
                    viewModel.connectionStateLive.value is MainViewModel.ConnectionState.Disconnected
                ) {
                    prefs.saveConfigResult(response)

                    // Build the request from the fetched config
                    val requestBody = ServerConfigRequest(
                        response.primary + "|" + response.secondary,
                        response.tertiary.toString(),
                        MainViewModel.isInstalledByExpectedSource(context),
                        encryptPayload(context, MainViewModel.getInstallerName(viewModel))
                    )

                    // The first field joins primary and secondary with a pipe, so "DE" and
                    // "Berlin" give "DE|Berlin".
                    resultState.value = requestBody
                }

                if (manual) {
                    // Only true rebuilds the request, and null behaves like false and reports
                    // "getIpA2".
                    if (flag == true) {
                        // These are read back from preferences, so they equal this response only
                        // if it was saved above; otherwise they are the older saved values.
                        val primary = viewModel.preferences.getConfigResult()?.primary
                        val secondary = viewModel.preferences.getConfigResult()?.secondary
                        val tertiary = prefs.getConfigResult()?.tertiary

                        val requestBody = ServerConfigRequest(
                            primary + "|" + secondary,
                            tertiary.toString(),
                            MainViewModel.isInstalledByExpectedSource(context),
                            encryptPayload(context, MainViewModel.getInstallerName(viewModel))
                        )

                        resultState.value = requestBody
                        viewModel.startMonitoring("getIpA1")
                    } else {
                        viewModel.startMonitoring("getIpA2")
                    }
                }
            }
        }
    }
}
