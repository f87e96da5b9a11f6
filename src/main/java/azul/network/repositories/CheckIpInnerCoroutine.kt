package azul.network.repositories

import azul.network.ApiClient
import azul.network.repositories.ConfigRepository.ConfigRepositoryImpl
import retrofit2.Response

class CheckIpInnerCoroutine(private val repository: ConfigRepositoryImpl) : suspend () -> Response<BoolResponse> {
  /**
   * Calls checkIp on a fresh ApiClient each time; the Response is returned unchecked.
   */
  override suspend operator fun invoke(): Response<BoolResponse> = ApiClient(repository.context).apiService.checkIp()
}
