package azul.network.repositories

import azul.network.ApiClient
import azul.network.repositories.AuthRepository.AuthRepositoryImpl
import i5.ResetConnectionRequest
import retrofit2.Response

class SetFirstConnectionInnerCoroutine(private val repository: AuthRepositoryImpl,
    private val request: ResetConnectionRequest) : suspend () -> Response<BoolResponse> {
  /**
   * Reuses ResetConnectionRequest as the body for setFirstConnection; the Response is returned
   * with no status check.
   */
  override suspend operator fun invoke(): Response<BoolResponse> = ApiClient(repository.context).apiService.setFirstConnection(request)
}
