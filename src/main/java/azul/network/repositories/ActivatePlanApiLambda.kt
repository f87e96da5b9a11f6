package azul.network.repositories

import azul.network.ApiClient
import e5.ActivatePlanRequest

internal class ActivatePlanApiLambda(
    private val repository: ConfigRepositoryBase.ConfigRepositoryImpl,
    private val input: ActivatePlanRequest
) {
    /**
     * A new ApiClient is built from the repository context on every call.
     */
    suspend operator fun invoke(): Any =
        ApiClient(repository.context).apiService.activatePlan(input)
}
