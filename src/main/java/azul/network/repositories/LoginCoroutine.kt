/*
 * Sends the login request through a new ApiClient built from the auth repository's context and
 * returns loginUser's result directly.
 */
package azul.network.repositories

import azul.network.ApiClient
import auth.LoginRequest

internal class LoginCoroutine(
    private val repository: AuthRepository.AuthRepositoryImpl,
    private val request: LoginRequest
) {
    suspend operator fun invoke() =
        ApiClient(repository.context).apiService.loginUser(request)
}
