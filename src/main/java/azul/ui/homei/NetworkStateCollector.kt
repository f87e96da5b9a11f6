/*
 * Collects network results for the view model. On success only, it launches
 * EmptyServerListCheckCoroutine in the view model scope. Loading and error states are ignored, and
 * the success data itself is never read.
 */
package azul.ui.homei

import androidx.lifecycle.viewModelScope
import azul.network.base.NetworkError
import azul.network.base.NetworkLoading
import azul.network.base.NetworkResult
import azul.network.base.NetworkSuccess
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.launch

class NetworkStateCollector(private val model: MainViewModel) : FlowCollector<NetworkResult<*>> {

    override suspend fun emit(state: NetworkResult<*>) {
        when {
            state is NetworkLoading -> {
            }
            state is NetworkSuccess<*> -> {
                model.viewModelScope.launch { EmptyServerListCheckCoroutine(model) }
            }
            state is NetworkError -> {
            }
        }
    }

}
