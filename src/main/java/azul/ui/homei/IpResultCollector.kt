package azul.ui.homei

import azul.base.encryptPayload
import azul.network.base.NetworkError
import azul.network.base.NetworkLoading
import azul.network.base.NetworkResult
import azul.network.base.NetworkSuccess
import configs.ServerConfigRequest
import kotlinx.coroutines.flow.FlowCollector
import results.ConfigResult2

internal class IpResultCollector(
    private val viewModel: MainViewModel,
    private val manual: Boolean,
    private val flag: Boolean?
) : FlowCollector<NetworkResult<*>> {

    /**
     * Loading is ignored; an error restarts monitoring only for manual calls.
     */
    override suspend fun emit(value: NetworkResult<*>) {
        when (value) {
            is NetworkLoading -> {}
            is NetworkError -> {
                if (manual) {
                    viewModel.startMonitoring("getIpA1")
                }
            }
            is NetworkSuccess -> {
                // Throws ClassCastException if a success carries anything other than
                // ConfigResult2.
                val response = value.data as ConfigResult2

                viewModel.infoEvent.value = response

                val prefs = viewModel.preferences
                val existingConfig = prefs.savedConfig()
                val resultState = viewModel.resultState
                val context = viewModel.application

                // The fetched config replaces the saved one only when none exists or the
                // connection state is unset or disconnected. While connected, the saved config is
                // kept.
                if (existingConfig == null || viewModel.connectionStateLive.value == null ||
                    viewModel.connectionStateLive.value is MainViewModel.ConnectionState.Disconnected
                ) {
                    prefs.saveConfig(response)

                    // Build the request from the fetched config
                    val requestBody = ServerConfigRequest(
                        response.primary + "|" + response.secondary,
                        response.tertiary.toString(),
                        MainViewModel.isInstalledByExpectedSource(context),
                        encryptPayload(context, MainViewModel.getInstallerName(viewModel))
                    )

                    resultState.value = requestBody
                }

                if (manual) {
                    // With flag true, the request is rebuilt from the saved config, which may be
                    // the older one kept while connected.
                    if (flag == true) {
                        val response2 = viewModel.preferences.savedConfig()?.primary
                        val response3 = viewModel.preferences.savedConfig()?.secondary
                        val response4 = prefs.savedConfig()?.tertiary

                        // Null saved parts join as text, e.g. "null|null" and "null".
                        val requestBody = ServerConfigRequest(
                            response2 + "|" + response3,
                            response4.toString(),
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
