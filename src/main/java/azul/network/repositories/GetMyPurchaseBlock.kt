/*
 * Runs the purchase lookup through the repository's execute, pairing the PurchaseRequest with a
 * GetMyPurchaseInnerBlock built on that same request and the pass-through PurchaseListMapper.
 */
package azul.network.repositories

import azul.network.repositories.ConfigRepositoryBase.ConfigRepositoryImpl
import purchase.PurchaseRequest
import purchase.PurchaseItem

class GetMyPurchaseBlock(private val repository: ConfigRepositoryImpl, private val request: PurchaseRequest) : suspend () -> List<PurchaseItem> {
    override suspend operator fun invoke(): List<PurchaseItem> {
        return repository.execute(req = request, apiCall = GetMyPurchaseInnerBlock(repository, request), transform = PurchaseListMapper)
    }
}
