/*
 * Turns each network result from the login flow into view-model state: a loading flag, a stored
 * successful login, or a cleared result with an error.
 */
package azul.ui.login

import azul.network.base.NetworkError
import azul.network.base.NetworkLoading
import azul.network.base.NetworkResult
import azul.network.base.NetworkSuccess
import auth.AuthResult
import auth.LoginRequest
import kotlinx.coroutines.flow.FlowCollector

internal class LoginResultCollector<T>(val viewModel: LoginViewModel, val saved: LoginRequest?) : FlowCollector<T> {
    override suspend fun emit(value: T) {
        // Every value is cast to NetworkResult, so any other type throws ClassCastException.
        val result = value as NetworkResult<*>
        if (result is NetworkLoading) {
            // Loading is true only for the Loading subtype; any other NetworkLoading sets it to
            // false.
            viewModel.setLoading(result is NetworkLoading.Loading)
        } else if (result is NetworkSuccess<*>) {
            val authResult = result.data as AuthResult
            val preferencesManager = viewModel.preferences
            // On success the saved request is persisted under login_request before the auth is
            // stored and published.
            preferencesManager.put(preferencesManager.sharedPreferences, "login_request", saved)
            preferencesManager.saveAuth(authResult)
            viewModel.loginResult.value = authResult
        } else if (result is NetworkError) {
            viewModel.loginResult.value = null
            viewModel.postError(result.error)
        }
    }
}
