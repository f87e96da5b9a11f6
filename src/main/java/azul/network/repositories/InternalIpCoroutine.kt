/*
 * Gets a ConfigResult2 by running InternalIpInner, built with a null second argument, through
 * ConfigRepositoryImpl.execute and mapping it with InternalIpIdentity.
 */
package azul.network.repositories

import azul.network.repositories.ConfigRepositoryBase.ConfigRepositoryImpl
import ipinfo.ConfigResult2

class InternalIpCoroutine(private val repository: ConfigRepositoryImpl) : suspend () -> ConfigResult2 {
  /**
   * execute is called without a request argument.
   */
  override suspend operator fun invoke(): ConfigResult2 = repository.execute(null, InternalIpInner(repository, null) as suspend () -> Any?, InternalIpIdentity())
}
