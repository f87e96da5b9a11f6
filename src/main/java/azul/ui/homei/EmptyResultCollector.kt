package azul.ui.homei

import azul.network.base.NetworkResult
import kotlinx.coroutines.flow.FlowCollector

// Minimal FlowCollector for sending usage
internal object EmptyResultCollector : FlowCollector<NetworkResult<*>> {
    /**
     * Every result, whether loading, error or success, is dropped without side effects.
     */
    override suspend fun emit(value: NetworkResult<*>) {
        // ignore usage response
    }
}
