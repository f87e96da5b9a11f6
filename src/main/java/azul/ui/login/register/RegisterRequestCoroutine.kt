/*
 * Submits the current register form, with an encrypted email added alongside the plain one, and
 * maps the repository's result flow onto loading, success and error state. On success it saves the
 * auth result and stores a login request built from the form's email and password.
 */
package azul.ui.login.register

import androidx.lifecycle.viewModelScope
import auth.AuthResult
import auth.LoginRequest
import azul.base.encryptPayload
import azul.network.base.NetworkError
import azul.network.base.NetworkLoading
import azul.network.base.NetworkSuccess
import kotlinx.coroutines.launch

fun RegisterViewModel.registerRequest() {
    viewModelScope.launch(RegisterExceptionHandler(this)) {
        // If the form is null, let yields null and the safe-call collect skips the request
        // entirely. Thrown exceptions, including a failed cast of the success data, go to
        // RegisterExceptionHandler.
        form.value?.let { request ->
            authRepository.register(
                request.copy(
                    encryptedEmail = request.email?.let { encryptPayload(application, it) }
                )
            )
        }?.collect { res ->
            when (res) {
                is NetworkLoading -> setLoading(res is NetworkLoading.Loading)

                is NetworkSuccess<*> -> {
                    mutableRegisterSuccess.postValue(true)
                    val authResult = res.data as AuthResult

                    sharedPreferences.saveAuth(authResult)

                    val loginForm = LoginRequest(email = form.value?.email, password = form.value?.password, false)
                    sharedPreferences.put(sharedPreferences.sharedPreferences, "login_request", loginForm)
                }
                is NetworkError -> postError(res.error)
            }
        }
    }
}
