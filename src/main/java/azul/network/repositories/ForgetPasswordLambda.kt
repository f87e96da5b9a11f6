package azul.network.repositories

import password.ForgetPasswordRequest

internal class ForgetPasswordLambda(
    private val repository: AuthRepository.AuthRepositoryImpl,
    private val input: ForgetPasswordRequest
) {
    /**
     * Runs on the auth repository's execute; the input is shared with ForgetPasswordApiLambda.
     */
    suspend operator fun invoke(): Any =
        repository.execute(
            req = input,
            apiCall = ForgetPasswordApiLambda(repository, input),
            transform = ForgetPasswordBooleanMapper
        )
}
