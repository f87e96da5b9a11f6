package azul.network.repositories

import azul.network.repositories.ConfigRepositoryBase.ConfigRepositoryImpl
import checkin.CheckIn

class CheckInCoroutine(private val repository: ConfigRepositoryImpl) : suspend () -> CheckIn {
  /**
   * Runs the check-in through execute; no request object is needed.
   */
  override suspend operator fun invoke(): CheckIn = repository.execute(null, CheckInInnerCoroutine(repository), CheckInIdentity())
}
