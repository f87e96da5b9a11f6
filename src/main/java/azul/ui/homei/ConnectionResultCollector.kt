/*
 * Collects the config-loading flow into MainViewModel state. Loading and error results clear
 * loading2, and errors also go to handleError. Success resets retries, turns progress on and flags
 * a missing base URL; when preferences are enabled, it also publishes the config, starts a
 * one-time base URL job and reconnects.
 */
package azul.ui.homei

import androidx.lifecycle.viewModelScope
import azul.AzulApplication
import azul.checker.DeviceIdentity
import azul.network.base.NetworkError
import azul.network.base.NetworkLoading
import azul.network.base.NetworkResult
import azul.network.base.NetworkSuccess
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.launch
import config.ConfigResponse

// Handles the result of loading the configuration
internal class ConnectionResultCollector(
    private val model: MainViewModel,
    private val forceReconnect: Boolean
) : FlowCollector<NetworkResult<*>> {
    override suspend fun emit(result: NetworkResult<*>) {
        when (result) {
            is NetworkLoading -> model.loading2 = false
            is NetworkSuccess<*> -> {
                // The success payload is cast to ConfigResponse, so any other data type throws
                // ClassCastException.
                val data = result.data as ConfigResponse
                model.retryCount = 0
                model.setProgress(true)

                // A base URL that is null, empty or the text "null" posts a fresh Throwable to
                // exceptionState, and processing continues after it.
                if (model.preferences.getBaseUrl() == null || model.preferences.getBaseUrl()?.isEmpty() == true || model.preferences.getBaseUrl() == "null") {
                    model.exceptionState.value = Throwable()
                }
                if (model.preferences.isEnabled() == true) {
                    AzulApplication.configKey = data.adUnitConfig?.key ?: ""
                    model.preferences.putString(model.preferences.sharedPreferences, "isInitVpnService", DeviceIdentity.getDeviceId(model.application))
                }

                if (model.preferences.isEnabled() == true) {
                    model.settingsState.value = data
                    
                    // initialized is cleared right after the launch, so addBaseUrl runs only once
                    // until initialized is set true again.
                    if (model.initialized) {
                        model.viewModelScope.launch(LoggingErrorHandler(CoroutineExceptionHandler.Key)) {
                            addBaseUrl(model)
                        }
                        model.initialized = false
                    }

                    // Reconnects when no token is required or a token is already stored; if
                    // requireToken is true and the token is null, the reconnect is skipped.
                    if (data.adUnitConfig?.requireToken != true || model.preferences.getToken() != null) {
                        model.reconnect(forceReconnect)
                    }
                }
            }
            is NetworkError -> {
                MainViewModel.handleError(model, result.error)
                model.loading2 = false
            }
        }
    }
}
