package azul.network.repositories

import azul.network.repositories.ConfigRepository.ConfigRepositoryImpl
import b5.ConfigResult2

class InternalIpCoroutine(private val repository: ConfigRepositoryImpl) : suspend () -> ConfigResult2 {
  /**
   * executeBlock is called without a request argument, unlike the execute calls.
   */
  override suspend operator fun invoke(): ConfigResult2 = repository.executeBlock(InternalIpBlock(repository), InternalIpIdentity())
}
