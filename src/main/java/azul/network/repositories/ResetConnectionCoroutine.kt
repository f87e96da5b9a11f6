/*
 * Resets a connection by running ResetConnectionInnerCoroutine through AuthRepositoryImpl.execute;
 * both get the same request, and ResetConnectionIdentity returns the Boolean unchanged.
 */
package azul.network.repositories

import azul.network.repositories.AuthRepository.AuthRepositoryImpl
import connection.ResetConnectionRequest

class ResetConnectionCoroutine(private val repository: AuthRepositoryImpl,
    private val request: ResetConnectionRequest) : suspend () -> Boolean {
  override suspend operator fun invoke(): Boolean = repository.execute(request, ResetConnectionInnerCoroutine(repository, request), ResetConnectionIdentity())
}
