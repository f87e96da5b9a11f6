package azul.network.repositories

import azul.network.repositories.ConfigRepository.ConfigRepositoryImpl
import checkin.CheckIn

class CheckInCoroutine(private val repository: ConfigRepositoryImpl) : suspend () -> CheckIn {
  /**
   * Runs the check-in through executeBlock; no request object is needed.
   */
  override suspend operator fun invoke(): CheckIn = repository.executeBlock(CheckInInnerCoroutine(repository), CheckInIdentity())
}
