package azul.network.repositories

import azul.network.ApiClient
import azul.network.repositories.ConfigRepositoryBase.ConfigRepositoryImpl
import ipinfo.ConfigResult2

class InternalIpMInnerCoroutine(private val repository: ConfigRepositoryImpl) : suspend () -> ConfigResult2 {
  /**
   * Fetches the IP address with fetchIpAddress; the Response comes back without any status check.
   */
  override suspend operator fun invoke(): ConfigResult2 = ApiClient(repository.context).apiService.fetchIpAddress()
}
