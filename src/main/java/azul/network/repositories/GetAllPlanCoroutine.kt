/*
 * Runs execute with the purchase request, AllPlanApiLambda as the API call and ListPassthrough,
 * which returns the list unchanged.
 */
package azul.network.repositories

import purchase.PurchaseRequest

internal class GetAllPlanCoroutine(
    private val repository: ConfigRepositoryBase.ConfigRepositoryImpl,
    private val request: PurchaseRequest
) {
    suspend operator fun invoke() =
        repository.execute(
            request,
            AllPlanApiLambda(repository, request),
            ListPassthrough
        )
}
