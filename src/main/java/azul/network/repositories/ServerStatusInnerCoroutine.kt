/*
 * Sends the ServerStatusRequest with postServerStatus on a new ApiClient made from the
 * repository's context each time, returning the BaseResponse<Any> with no status check.
 */
package azul.network.repositories

import azul.network.ApiClient
import azul.network.repositories.ConfigRepositoryBase.ConfigRepositoryImpl
import status.ServerStatusRequest
import azul.network.base.BaseResponse

class ServerStatusInnerCoroutine(private val repository: ConfigRepositoryImpl,
    private val request: ServerStatusRequest) : suspend () -> BaseResponse<Any> {
  override suspend operator fun invoke(): BaseResponse<Any> = ApiClient(repository.context).apiService.postServerStatus(request)
}
