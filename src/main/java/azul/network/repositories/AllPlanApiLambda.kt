package azul.network.repositories

import azul.network.ApiClient
import s4.PurchaseRequest

internal class AllPlanApiLambda(
    private val repository: ConfigRepositoryBase.ConfigRepositoryImpl,
    private val input: PurchaseRequest
) {
    /**
     * Uses the same PurchaseRequest type as GetPlanApiLambda but calls getAllPlan.
     */
    suspend operator fun invoke(): Any =
        ApiClient(repository.context).apiService.getAllPlan(input)
}
