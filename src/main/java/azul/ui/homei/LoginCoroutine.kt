/*
 * Logs in with the stored login data, after encrypting its token into encryptedPayload. The result
 * flow is collected by a ServerUpdateCollector. With no stored login data nothing happens, and a
 * null token leaves encryptedPayload null.
 */
package azul.ui.homei

import azul.base.encryptPayload

internal suspend fun login(viewModel: MainViewModel) {
    val loginData = viewModel.preferences.getLoginData()
    val encryptedUsername = loginData?.let {
        val authParams = it.copy(
            encryptedPayload = it.token?.let { auth ->
                encryptPayload(viewModel.application, auth)
            }
        )
        viewModel.authRepository.login(authParams)
    }
    encryptedUsername?.collect(ServerUpdateCollector(viewModel))
}
