/*
 * A flow collector that reacts only to success; loading and error results leave pendingEvent
 * unchanged.
 */
package azul.ui.homei

import azul.network.base.NetworkError
import azul.network.base.NetworkLoading
import azul.network.base.NetworkResult
import azul.network.base.NetworkSuccess
import kotlinx.coroutines.flow.FlowCollector

// Forwards the loaded flag to pendingEvent
internal class ConnectionStateCollector(
    private val model: MainViewModel
) : FlowCollector<NetworkResult<*>> {
    override suspend fun emit(state: NetworkResult<*>) {
        // The success payload is cast to Boolean, so any other data type throws
        // ClassCastException.
        when (state) {
            is NetworkLoading -> Unit
            is NetworkSuccess<*> -> model.pendingEvent.value = state.data as Boolean
            is NetworkError -> Unit
        }
    }
}
