/*
 * Turns server-list network results into view-model state. Loading publishes the state to
 * selectedState and sets enabled to false. Success also sets enabled to false, launches
 * handleSuccess for premium users and applies the configs; it then either ends loading or launches
 * HandleSuccessCoroutine. An error is logged, published to serverErrorEvent and loadEvent, and
 * loading is stopped.
 */
package azul.ui.homei

import androidx.lifecycle.viewModelScope
import azul.checker.CrashReporter
import azul.network.base.NetworkError
import azul.network.base.NetworkLoading
import azul.network.base.NetworkResult
import azul.network.base.NetworkSuccess
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.launch
import config.ServerListResult

class ServerResponseCollector(private val model: MainViewModel) :
    FlowCollector<NetworkResult<*>> {

    override suspend fun emit(state: NetworkResult<*>) {
        when {
            state is NetworkLoading -> {
                val data = state as? NetworkLoading
                model.selectedState?.value = data
                model.enabled = false
            }
            state is NetworkSuccess<*> -> {
                // Success data must be a ServerListResult, because this unchecked cast throws for
                // any other type.
                val data = state.data as ServerListResult
                model.enabled = false

                if (model.preferences?.adUnitConfig?.isPremium == true) {
                    model.viewModelScope.launch { model.handleSuccess(data) }
                }

                model.applyConfigs(data.configs)

                // When infoEvent already holds a value, loading is cleared only if connectedState
                // is false. When infoEvent holds no value, HandleSuccessCoroutine's returned block
                // is invoked in a new coroutine.
                if (model.infoEvent?.value != null) {
                    if (model.connectedState?.value == false) {
                        model.setLoading(false)
                    }
                } else {
                    model.viewModelScope.launch { HandleSuccessCoroutine(model)() }
                }
            }
            state is NetworkError -> {
                val th = state.error
                CrashReporter.recordException(Throwable("GET Server Error=>${th?.message}"))

                model.serverErrorEvent.value = th
                model.loadEvent.value = th
                model.setLoading(false)
            }
        }
    }
}
