/*
 * Uses the AuthRepositoryImpl rather than the config repository, passing the
 * ResetConnectionRequest both as execute's req and into SetFirstConnectionInnerCoroutine, with
 * FirstConnectionResultMapper as the transform.
 */
package azul.network.repositories

import azul.network.repositories.AuthRepository.AuthRepositoryImpl
import connection.ResetConnectionRequest

class SetFirstConnectionBlock(private val repository: AuthRepositoryImpl, val firstConnection: ResetConnectionRequest) : suspend () -> Boolean {
    override suspend operator fun invoke(): Boolean {
        return repository.execute(req = firstConnection, apiCall = SetFirstConnectionInnerCoroutine(repository,firstConnection), transform = FirstConnectionResultMapper)
    }
}
