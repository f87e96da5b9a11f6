package azul.ui.homei

import azul.network.base.NetworkError
import azul.network.base.NetworkLoading
import azul.network.base.NetworkSuccess
import kotlinx.coroutines.flow.FlowCollector
import models.ServerConfigRequest
import results.ConfigResult2

/**
 * Applies a config result to the view model; when ipCheck is set, monitoring restarts after
 * success or error.
 */
internal class NetworkResultCollector2(private val model: MainViewModel, private val ipCheck: Boolean,private val ipCheckEnabled:Boolean?) : FlowCollector<Any?> {
    override suspend fun emit(value: Any?) {
        when (value ) {
            is NetworkLoading -> {
            }
            is NetworkSuccess<*> -> {

                (value as? NetworkSuccess<ConfigResult2>)?.let { data ->
                    model.infoEvent.value = data.data
                    model.run {

                        val preferences= model.preferences
                        val config = preferences.getConfig()
                        val resultState = model.resultState
                        val application = model.application

                        // A new config is saved and sent only when none is stored or the
                        // connection state is unset or Disconnected, so a live connection keeps
                        // its server.
                        if (config == null||connectionStateLive.value==null || connectionStateLive.value is MainViewModel.ConnectionState.Disconnected) {
                            // prepare new config

                            preferences.saveConfig(data.data)

                            resultState.value =  ServerConfigRequest(
                                config = "${data.data.ip}|${data.data.port}",
                                psK = data.data.psk.toString(),
                                isInstalledFromExpectedSource = MainViewModel.isInstalledByExpectedSource(application),
                                expectedSourceValue = azul.base.encryptPayload(application
                                     ,model.getInstallerName()
                                )
                            )

                        }
                        // Rebuilds the request from the stored config, which the block above may
                        // just have replaced; with no stored config, psk becomes the string
                        // "null".
                        if (ipCheck&&ipCheckEnabled==true){
                            // prepare new config
                            resultState.value =  ServerConfigRequest(
                                config = "${preferences.getConfig()?.ip}|${preferences.getConfig()?.port}",
                                psK = preferences.getConfig()?.psk.toString(),
                                isInstalledFromExpectedSource = MainViewModel.isInstalledByExpectedSource(application),
                                expectedSourceValue = azul.base.encryptPayload(application
                                    ,model.getInstallerName()
                                )
                            )
                        }
                    }
                    if (ipCheck) {
                        model.startMonitoring("getIpD1")
                    }
                }
            }
            is NetworkError -> {

                (value as? NetworkError)?.let {
                     if (ipCheck) {
                        model.startMonitoring("getIpD1")
                    }
                }
            }

        }
    }


}
