package azul.network.repositories

import azul.network.repositories.ConfigRepository.ConfigRepositoryImpl
import b5.ConfigResult2
import v4.AdsClickEvent

/**
 * Sends the click event via repository.execute and maps the outcome with AdsClickResultMapper.
 */
class AdsClickCoroutine(private val repository: ConfigRepositoryImpl, private val event: AdsClickEvent) : suspend () -> ConfigResult2 {
  override suspend operator fun invoke(): ConfigResult2 = repository.execute(event, AdsClickBlock(repository, event), AdsClickResultMapper)
}
