package azul.network.repositories

import azul.network.ApiClient
import azul.network.repositories.ConfigRepository.ConfigRepositoryImpl
import retrofit2.Response

class InternalIpMInnerCoroutine(private val repository: ConfigRepositoryImpl) : suspend () -> Response<BaseIpData> {
  /**
   * Fetches region data with getRegion; the Response comes back without any status check.
   */
  override suspend operator fun invoke(): Response<BaseIpData> = ApiClient(repository.context).apiService.getRegion()
}
