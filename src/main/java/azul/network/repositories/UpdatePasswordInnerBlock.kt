/*
 * Network step for UpdatePasswordBlock: each invoke builds a new ApiClient from the auth
 * repository's context and sends the stored RegisterRequest to updateCredentials, returning the
 * BaseResponse unchanged.
 */
package azul.network.repositories

import azul.network.ApiClient
import azul.network.repositories.AuthRepository.AuthRepositoryImpl
import azul.network.base.BaseResponse
import register.RegisterRequest

class UpdatePasswordInnerBlock(
    private val repository: AuthRepositoryImpl,
    private val passwordRequest: RegisterRequest
) : suspend () -> BaseResponse<Boolean> {
    override suspend operator fun invoke(): BaseResponse<Boolean> {
        return ApiClient(repository.context).apiService.updateCredentials(passwordRequest)
    }
}
