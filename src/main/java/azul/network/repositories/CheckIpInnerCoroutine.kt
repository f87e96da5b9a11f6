package azul.network.repositories

import azul.network.ApiClient
import azul.network.repositories.ConfigRepositoryBase.ConfigRepositoryImpl
import ipinfo.ConfigResult2

class CheckIpInnerCoroutine(private val repository: ConfigRepositoryImpl) : suspend () -> ConfigResult2 {
  /**
   * Calls getIpInfo on a fresh ApiClient each time; the Response is returned unchecked.
   */
  override suspend operator fun invoke(): ConfigResult2 = ApiClient(repository.context).apiService.getIpInfo()
}
