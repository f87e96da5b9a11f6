/*
 * Collects network states for an IP-info request. Loading states are ignored. A successful
 * ConfigResult2 is published to infoEvent and may save it and post one or two ServerConfigRequests
 * to resultState. When ipCheck is set, monitoring with "getIpD1" starts after both success and
 * error.
 */
package azul.ui.homei

import azul.network.base.NetworkError
import azul.network.base.NetworkLoading
import azul.network.base.NetworkSuccess
import kotlinx.coroutines.flow.FlowCollector
import config.ServerConfigRequest
import ipinfo.ConfigResult2

/**
 * ipCheckEnabled is nullable, and only an explicit true enables the second request.
 */
internal class NetworkResultCollector2(private val model: MainViewModel, private val ipCheck: Boolean,private val ipCheckEnabled:Boolean?) : FlowCollector<Any?> {
    override suspend fun emit(value: Any?) {
        when (value ) {
            is NetworkLoading -> {
            }
            is NetworkSuccess<*> -> {

                (value as? NetworkSuccess<ConfigResult2>)?.let { data ->
                    model.infoEvent.value = data.data
                    // Only the type NetworkSuccess is checked here, since the ConfigResult2 type
                    // argument is erased at runtime.
                    model.run {

                        val preferences= model.preferences
                        val config = preferences.getConfigResult()
                        val resultState = model.resultState
                        val application = model.application

                        // The new data is saved and sent only when nothing is saved yet or the
                        // connection is unknown or disconnected. While connected with a saved
                        // config, the fresh result is published but not persisted.
                        if (config == null||connectionStateLive.value==null || connectionStateLive.value is MainViewModel.ConnectionState.Disconnected) {
                            // prepare new config

                            preferences.saveConfigResult(data.data)

                            // The query joins primary and secondary with "|", so primary "a" and
                            // secondary "b" give "a|b".
                            resultState.value =  ServerConfigRequest(
                                query = "${data.data.primary}|${data.data.secondary}",
                                deviceId = data.data.tertiary.toString(),
                                installedFromPlay = MainViewModel.isInstalledByExpectedSource(application),
                                ck = azul.base.encryptPayload(application
                                     ,MainViewModel.getInstallerName(model)
                                )
                            )

                        }
                        // This reads the saved config again, so after the branch above it uses the
                        // new data. If both branches run, this request replaces the first. If
                        // nothing is saved, each part renders as "null".
                        if (ipCheck&&ipCheckEnabled==true){
                            // prepare new config
                            resultState.value =  ServerConfigRequest(
                                query = "${preferences.getConfigResult()?.primary}|${preferences.getConfigResult()?.secondary}",
                                deviceId = preferences.getConfigResult()?.tertiary.toString(),
                                installedFromPlay = MainViewModel.isInstalledByExpectedSource(application),
                                ck = azul.base.encryptPayload(application
                                    ,MainViewModel.getInstallerName(model)
                                )
                            )
                        }
                    }
                    // Monitoring starts only after resultState has been updated.
                    if (ipCheck) {
                        model.startMonitoring("getIpD1")
                    }
                }
            }
            is NetworkError -> {

                (value as? NetworkError)?.let {
                     // An error also starts monitoring, so the IP check continues without new
                     // config.
                     if (ipCheck) {
                        model.startMonitoring("getIpD1")
                    }
                }
            }

        }
    }


}
