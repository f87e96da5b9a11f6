package azul.network.repositories

import azul.network.ApiClient
import purchase.PurchaseRequest

internal class AllPlanApiLambda(
    private val repository: ConfigRepositoryBase.ConfigRepositoryImpl,
    private val input: PurchaseRequest
) : suspend () -> Any {
    /**
     * Uses the same PurchaseRequest type as GetPlanApiLambda but calls getAllPlans2.
     */
    override suspend operator fun invoke(): Any =
        ApiClient(repository.context).apiService.getAllPlans2(input)
}
