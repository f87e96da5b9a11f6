package azul.network.repositories

import azul.network.repositories.ConfigRepository.ConfigRepositoryImpl
import b5.ConfigResult2
import z4.FcmRegistration

/**
 * Runs the registration through repository.execute, pairing RegisterFcmBlock with
 * RegisterFcmResultMapper.
 */
class RegisterFcmCoroutine(private val repository: ConfigRepositoryImpl, private val registration: FcmRegistration) : suspend () -> ConfigResult2 {
  override suspend operator fun invoke(): ConfigResult2 = repository.execute(registration, RegisterFcmBlock(repository, registration), RegisterFcmResultMapper)
}
