/*
 * Wraps getPlan2 as a suspend function that sends the given PurchaseRequest.
 */
package azul.network.repositories

import azul.network.ApiClient
import purchase.PurchaseRequest

internal class GetPlanApiLambda(
    private val repository: ConfigRepositoryBase.ConfigRepositoryImpl,
    private val input: PurchaseRequest
) : suspend () -> Any {
    /**
     * Each call builds a new ApiClient from the repository context.
     */
    override suspend operator fun invoke(): Any =
        ApiClient(repository.context).apiService.getPlan2(input)
}
