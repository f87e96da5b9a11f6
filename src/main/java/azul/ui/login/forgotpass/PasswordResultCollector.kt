/*
 * Maps each network result emitted by the reset flow onto view model state. An error sets the
 * result to false and reports the error, loading toggles the loading flag, and success publishes
 * the returned boolean.
 */
package azul.ui.login.forgotpass

import azul.network.base.NetworkError
import azul.network.base.NetworkLoading
import azul.network.base.NetworkResult
import azul.network.base.NetworkSuccess
import kotlinx.coroutines.flow.FlowCollector

class PasswordResultCollector<T>(private val viewModel: ForgotPasswordViewModel) : FlowCollector<T> {
    override suspend fun emit(value: T) {
        // A value that is not a NetworkResult throws here, and the coroutine's exception handler
        // receives that exception.
        val result = value as NetworkResult<*>
        when(result){
            is NetworkError -> handleError(result)
            is NetworkLoading -> handleLoading(result)
            is NetworkSuccess -> handleSuccess(result as NetworkSuccess<Boolean>)
        }
    }

    private fun handleError(networkResult: NetworkError) {
        viewModel.mutableResult.value = false
        viewModel.postError(networkResult.error)
    }

    private fun handleLoading(networkLoading: NetworkLoading) {
        viewModel.setLoading(networkLoading is NetworkLoading.Loading)
    }

    private fun handleSuccess(networkResult: NetworkSuccess<Boolean>) {
        viewModel.mutableResult.value = networkResult.data
    }
}
