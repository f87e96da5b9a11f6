/*
 * A flow collector that casts each NetworkSuccess payload to CheckIn and stores it in statusEvent.
 * Loading and error values are ignored, as is any other value.
 */
package azul.ui.homei

import azul.network.base.NetworkError
import azul.network.base.NetworkLoading
import azul.network.base.NetworkSuccess
import checkin.CheckIn
import kotlinx.coroutines.flow.FlowCollector

class ResultCollector<T> (
    private val viewModel: MainViewModel
) : FlowCollector<T> {
    override suspend fun emit(value: T) {
        when (value) {
            is NetworkLoading -> {}
            is NetworkSuccess<*> -> {
                viewModel.statusEvent.value = value.data as CheckIn
            }
            is NetworkError -> {}
        }
    }
}
