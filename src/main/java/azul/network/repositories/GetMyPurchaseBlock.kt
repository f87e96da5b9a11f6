package azul.network.repositories

import azul.network.repositories.ConfigRepository.ConfigRepositoryImpl

class GetMyPurchaseBlock(private val repository: ConfigRepositoryImpl, private val request: PurchaseRequest) : suspend () -> PurchaseResult {
    override suspend operator fun invoke(): PurchaseResult {
        // The request is shared by execute's req and the inner block; PurchaseListMapper returns
        // the list unchanged.
        return repository.execute(req = request, apiCall = GetMyPurchaseInnerBlock(repository, request), transform = PurchaseListMapper)
    }
}
