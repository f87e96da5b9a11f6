package azul.network.repositories

import azul.network.ApiClient
import azul.network.repositories.ConfigRepository.ConfigRepositoryImpl
import retrofit2.Response

class SetTokenInnerCoroutine(private val repository: ConfigRepositoryImpl) : suspend () -> Response<BoolResponse> {
  /**
   * setToken takes no arguments; a new ApiClient is built on every invocation.
   */
  override suspend operator fun invoke(): Response<BoolResponse> = ApiClient(repository.context).apiService.setToken()
}
