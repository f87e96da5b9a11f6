/*
 * Collects device-request results. Success publishes the payload, cast to a nullable
 * ActiveDeviceResponse, to eventState, and a non-null payload of another type makes the cast
 * throw. An error clears loading and posts the error. Loading is ignored.
 */
package azul.ui.homei

import device.ActiveDeviceResponse
import azul.network.base.NetworkError
import azul.network.base.NetworkLoading
import azul.network.base.NetworkResult
import azul.network.base.NetworkSuccess
import kotlinx.coroutines.flow.FlowCollector

internal class NetworkResultCollector<T>(
    private val viewModel: MainViewModel
) : FlowCollector<NetworkResult<T>> {

    override suspend fun emit(result: NetworkResult<T>) {
        when (result) {
            is NetworkLoading -> Unit
            is NetworkSuccess -> viewModel.eventState.value = result.data as ActiveDeviceResponse?
            is NetworkError -> {
                viewModel.setLoading(false)
                viewModel.postError(result.error)
            }
        }
    }
}
