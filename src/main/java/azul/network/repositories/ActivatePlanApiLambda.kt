/*
 * Wraps activatePlan as a suspend function; ActivatePlanLambda passes it to the config
 * repository's execute as apiCall.
 */
package azul.network.repositories

import azul.network.ApiClient
import plan.ActivatePlanRequest

internal class ActivatePlanApiLambda(
    private val repository: ConfigRepositoryBase.ConfigRepositoryImpl,
    private val input: ActivatePlanRequest
) : suspend () -> Any {
    /**
     * Builds a new ApiClient from the repository context on each call.
     */
    override suspend operator fun invoke(): Any =
        ApiClient(repository.context).apiService.activatePlan(input)
}
