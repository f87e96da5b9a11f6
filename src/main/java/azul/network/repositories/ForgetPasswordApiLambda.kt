package azul.network.repositories

import a5.ForgetPasswordRequest
import azul.network.ApiClient

internal class ForgetPasswordApiLambda(
    private val repository: AuthRepositoryBase.AuthRepositoryImpl,
    private val input: ForgetPasswordRequest
) {
    /**
     * The client is built from the auth repository's context, not the config repository's.
     */
    suspend operator fun invoke(): Any =
        ApiClient(repository.context).apiService.forgetPassword(input)
}
