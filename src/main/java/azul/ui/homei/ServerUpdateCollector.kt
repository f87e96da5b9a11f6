/*
 * Collects the server update flow. A success posts its AuthResult to sortedState and then launches
 * the plan fetch in the view model scope, while loading and errors are ignored.
 */
package azul.ui.homei

import androidx.lifecycle.viewModelScope
import auth.AuthResult
import azul.network.base.NetworkError
import azul.network.base.NetworkLoading
import azul.network.base.NetworkResult
import azul.network.base.NetworkSuccess
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.launch

class ServerUpdateCollector(
    private val viewModel: MainViewModel
) : FlowCollector<NetworkResult<*>> {

    override suspend fun emit(value: NetworkResult<*>) {
        with(viewModel) {
            when (value) {
                is NetworkLoading -> {}
                is NetworkSuccess -> {
                    sortedState.postValue(value.data as AuthResult)
                    // postValue is applied later on the main thread, so sortedState may not yet
                    // hold the new value when this fetch starts; the fetch's uncaught exceptions
                    // go to a LoginExceptionHandler.
                    viewModelScope.launch(LoginExceptionHandler(this@with)) { getPlanCoroutine(this@with) }
                }

                is NetworkError -> {}
            }
        }
    }
}
