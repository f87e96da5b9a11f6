/*
 * Sends an FcmRegistration and returns execute's result typed only as Any; the same registration
 * goes both to execute and into RegisterFcmInner, whose third argument is null.
 */
package azul.network.repositories

import azul.network.repositories.ConfigRepositoryBase.ConfigRepositoryImpl
import fcm.FcmRegistration

/**
 * Runs the registration through repository.execute, pairing RegisterFcmInner with
 * IdentityPassthrough.
 */
class RegisterFcmCoroutine(private val repository: ConfigRepositoryImpl, private val registration: FcmRegistration) : suspend () -> Any {
  override suspend operator fun invoke(): Any = repository.execute(registration, RegisterFcmInner(repository, registration, null) as suspend () -> Any?, IdentityPassthrough)
}
