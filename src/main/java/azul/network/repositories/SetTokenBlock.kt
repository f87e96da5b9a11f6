/*
 * Passes the PurchaseRequest as execute's req together with a SetTokenInnerCoroutine and a new
 * SetFirstConnectionIdentity transform; the inner call receives only the repository and not the
 * request.
 */
package azul.network.repositories

import azul.network.repositories.ConfigRepositoryBase.ConfigRepositoryImpl
import purchase.PurchaseRequest

class SetTokenBlock(private val repository: ConfigRepositoryImpl, private val request: PurchaseRequest) : suspend () -> Boolean {
    override suspend operator fun invoke(): Boolean {
        return repository.execute(req = request, apiCall = SetTokenInnerCoroutine(repository), transform = SetFirstConnectionIdentity())
    }
}
