package azul.network.repositories

import azul.network.ApiClient
import s4.PurchaseRequest

internal class GetPlanApiLambda(
    private val repository: ConfigRepositoryBase.ConfigRepositoryImpl,
    private val input: PurchaseRequest
) {
    /**
     * Calls getPlan with the PurchaseRequest as given, through a fresh ApiClient.
     */
    suspend operator fun invoke(): Any =
        ApiClient(repository.context).apiService.getPlan(input)
}
