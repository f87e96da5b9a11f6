/*
 * Serves as the collector for the reality update flow in updateReality. Collecting drives the flow
 * to completion, while every emitted result, whether loading, success or error, is dropped.
 */
package azul.ui.homei

import azul.network.base.NetworkError
import azul.network.base.NetworkLoading
import azul.network.base.NetworkResult
import azul.network.base.NetworkSuccess
import kotlinx.coroutines.flow.FlowCollector

// Collects the reality update result without acting on it
internal class ConnectionCollector(
    private val model: MainViewModel
) : FlowCollector<NetworkResult<*>> {
    override suspend fun emit(result: NetworkResult<*>) = when (result) {
        is NetworkLoading -> Unit
        is NetworkSuccess<*> -> Unit
        is NetworkError -> Unit
    }
}
