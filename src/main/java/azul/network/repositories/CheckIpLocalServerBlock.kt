/*
 * Suspending function object that passes the stored PurchaseRequest, a
 * CheckIpLocalServerInnerBlock network call and the pass-through LocalServerIpMapper to the
 * repository's execute, yielding a String.
 */
package azul.network.repositories

import azul.network.repositories.ConfigRepositoryBase.ConfigRepositoryImpl
import purchase.PurchaseRequest

class CheckIpLocalServerBlock(private val repository: ConfigRepositoryImpl, private val request: PurchaseRequest) : suspend () -> String {
    override suspend operator fun invoke(): String {
        return repository.execute(
            req = request,
            apiCall = CheckIpLocalServerInnerBlock(repository),
            transform = LocalServerIpMapper
        )
    }
}
