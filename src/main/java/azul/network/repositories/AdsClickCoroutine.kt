package azul.network.repositories

import azul.network.repositories.ConfigRepositoryBase.ConfigRepositoryImpl
import ads.AdsClickEvent

/**
 * Sends the click event via repository.execute and maps the outcome with ObjectIdentityMapper.
 */
class AdsClickCoroutine(private val repository: ConfigRepositoryImpl, private val event: AdsClickEvent) : suspend () -> Any {
  override suspend operator fun invoke(): Any = repository.execute(event, AdsClickInner(repository, event, null) as suspend () -> Any?, ObjectIdentityMapper)
}
