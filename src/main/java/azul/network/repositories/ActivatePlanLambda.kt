package azul.network.repositories

import plan.ActivatePlanRequest

internal class ActivatePlanLambda(
    private val repository: ConfigRepositoryBase.ConfigRepositoryImpl,
    private val input: ActivatePlanRequest
) {
    /**
     * The same input goes to execute and to ActivatePlanApiLambda, so both see one request.
     */
    suspend operator fun invoke(): Any =
        repository.execute(
            req = input,
            apiCall = ActivatePlanApiLambda(repository, input),
            transform = ActivatePlanBooleanMapper
        )
}
