/*
 * Calls setFirstConnection with a ResetConnectionRequest on a new ApiClient built from the
 * AuthRepositoryImpl context per call; the BaseResponse is returned unchecked.
 */
package azul.network.repositories

import azul.network.ApiClient
import azul.network.repositories.AuthRepository.AuthRepositoryImpl
import connection.ResetConnectionRequest
import azul.network.base.BaseResponse

class SetFirstConnectionInnerCoroutine(private val repository: AuthRepositoryImpl,
    private val request: ResetConnectionRequest) : suspend () -> BaseResponse<Boolean> {
  override suspend operator fun invoke(): BaseResponse<Boolean> = ApiClient(repository.context).apiService.setFirstConnection(request)
}
