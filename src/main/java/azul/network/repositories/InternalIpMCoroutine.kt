package azul.network.repositories

import azul.network.repositories.ConfigRepository.ConfigRepositoryImpl
import b5.ConfigResult2

class InternalIpMCoroutine(private val repository: ConfigRepositoryImpl) : suspend () -> ConfigResult2 {
  /**
   * Same shape as InternalIpCoroutine, but fetches through InternalIpMInnerCoroutine's getRegion
   * call.
   */
  override suspend operator fun invoke(): ConfigResult2 = repository.executeBlock(InternalIpMInnerCoroutine(repository), InternalIpMIdentity())
}
