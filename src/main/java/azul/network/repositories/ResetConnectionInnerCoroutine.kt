package azul.network.repositories

import azul.network.ApiClient
import azul.network.repositories.AuthRepository.AuthRepositoryImpl
import i5.ResetConnectionRequest
import retrofit2.Response

class ResetConnectionInnerCoroutine(private val repository: AuthRepositoryImpl,
    private val request: ResetConnectionRequest) : suspend () -> Response<BoolResponse> {
  /**
   * Returns the Response as received, with no success check here; a new ApiClient is built each
   * call.
   */
  override suspend operator fun invoke(): Response<BoolResponse> = ApiClient(repository.context).apiService.resetConnection(request)
}
