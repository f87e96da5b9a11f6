package azul.network.repositories

import azul.network.repositories.ConfigRepositoryBase.ConfigRepositoryImpl
import ipinfo.ConfigResult2

class InternalIpMCoroutine(private val repository: ConfigRepositoryImpl) : suspend () -> ConfigResult2 {
  /**
   * Same shape as InternalIpCoroutine, but fetches through InternalIpMInnerCoroutine's fetchIpAddress
   * call.
   */
  override suspend operator fun invoke(): ConfigResult2 = repository.execute(null, InternalIpMInnerCoroutine(repository), InternalIpMIdentity())
}
