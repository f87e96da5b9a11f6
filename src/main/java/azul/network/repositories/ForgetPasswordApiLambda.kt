/*
 * Wraps forgetPassword as a suspend function; ForgetPasswordLambda passes it to execute as
 * apiCall.
 */
package azul.network.repositories

import password.ForgetPasswordRequest
import azul.network.ApiClient

internal class ForgetPasswordApiLambda(
    private val repository: AuthRepository.AuthRepositoryImpl,
    private val input: ForgetPasswordRequest
) : suspend () -> Any {
    /**
     * Each call builds a new ApiClient from the auth repository's context.
     */
    override suspend operator fun invoke(): Any =
        ApiClient(repository.context).apiService.forgetPassword(input)
}
