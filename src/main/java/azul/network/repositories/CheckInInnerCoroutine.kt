package azul.network.repositories

import azul.network.ApiClient
import azul.network.repositories.ConfigRepository.ConfigRepositoryImpl
import retrofit2.Response
import checkin.CheckIn

class CheckInInnerCoroutine(private val repository: ConfigRepositoryImpl) : suspend () -> Response<CheckIn> {
  /**
   * Returns the raw Retrofit Response; no status or body check happens here.
   */
  override suspend operator fun invoke(): Response<CheckIn> = ApiClient(repository.context).apiService.checkIn()
}
