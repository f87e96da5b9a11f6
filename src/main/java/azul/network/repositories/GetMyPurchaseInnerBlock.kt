package azul.network.repositories

import azul.network.ApiClient
import azul.network.repositories.ConfigRepository.ConfigRepositoryImpl

class GetMyPurchaseInnerBlock(
    private val repository: ConfigRepositoryImpl,
    private val request: PurchaseRequest
) : suspend () -> Response<PurchaseResponse> {
    /**
     * Sends the same PurchaseRequest through a client built fresh from repository.context on each
     * invocation.
     */
    override suspend operator fun invoke(): Response<PurchaseResponse> {
        return ApiClient(repository.context).apiService.getMyPurchase(request)
    }
}
