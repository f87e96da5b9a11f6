/*
 * Sends a ServerStatusRequest by running ServerStatusInnerCoroutine through execute with
 * ServerStatusIdentity as mapper; the result is typed only as Any.
 */
package azul.network.repositories

import azul.network.repositories.ConfigRepositoryBase.ConfigRepositoryImpl
import status.ServerStatusRequest

class ServerStatusCoroutine(private val repository: ConfigRepositoryImpl,
    private val request: ServerStatusRequest) : suspend () -> Any {
  override suspend operator fun invoke(): Any = repository.execute(request, ServerStatusInnerCoroutine(repository, request), ServerStatusIdentity())
}
