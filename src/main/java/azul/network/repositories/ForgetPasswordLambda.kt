package azul.network.repositories

import a5.ForgetPasswordRequest

internal class ForgetPasswordLambda(
    private val repository: AuthRepositoryBase.AuthRepositoryImpl,
    private val input: ForgetPasswordRequest
) {
    /**
     * Runs on the auth repository's safeApiCall; the input is shared with ForgetPasswordApiLambda.
     */
    suspend operator fun invoke(): Any =
        repository.safeApiCall(
            request = input,
            apiCall = ForgetPasswordApiLambda(repository, input),
            mapper = ForgetPasswordBooleanMapper
        )
}
