/*
 * Posts the ResetConnectionRequest with resetConnection on an ApiClient built fresh from the
 * repository's context on each call, returning the BaseResponse without checking it.
 */
package azul.network.repositories

import azul.network.ApiClient
import azul.network.repositories.AuthRepository.AuthRepositoryImpl
import connection.ResetConnectionRequest
import azul.network.base.BaseResponse

class ResetConnectionInnerCoroutine(private val repository: AuthRepositoryImpl,
    private val request: ResetConnectionRequest) : suspend () -> BaseResponse<Boolean> {
  override suspend operator fun invoke(): BaseResponse<Boolean> = ApiClient(repository.context).apiService.resetConnection(request)
}
