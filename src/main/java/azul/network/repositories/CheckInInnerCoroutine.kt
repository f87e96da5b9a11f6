package azul.network.repositories

import azul.network.ApiClient
import azul.network.repositories.ConfigRepositoryBase.ConfigRepositoryImpl
import checkin.CheckIn

class CheckInInnerCoroutine(private val repository: ConfigRepositoryImpl) : suspend () -> CheckIn {
  /**
   * Returns the CheckIn as received; no status or body check happens here.
   */
  override suspend operator fun invoke(): CheckIn = ApiClient(repository.context).apiService.getIpStatus()
}
