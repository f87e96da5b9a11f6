package azul.network.repositories

import azul.network.ApiClient
import azul.network.repositories.AuthRepository.AuthRepositoryImpl

class UpdatePasswordInnerBlock(
    private val repository: AuthRepositoryImpl,
    private val passwordRequest: RegisterRequest
) : suspend () -> Response<SuccessMessageResponse> {
    /**
     * Builds a new ApiClient per invocation, sends passwordRequest as given, and returns the
     * Response as received.
     */
    override suspend operator fun invoke(): Response<SuccessMessageResponse> {
        return ApiClient(repository.context).apiService.updatePassword(passwordRequest)
    }
}
