package azul.network.repositories

import j5.UpdateServersRequest

internal class UpdateServersLambda(
    private val repository: ConfigRepositoryBase.ConfigRepositoryImpl,
    private val input: UpdateServersRequest
) {
    /**
     * The same input goes to safeApiCall and to UpdateServersApiLambda; the mapper returns the
     * Boolean unchanged.
     */
    suspend operator fun invoke(): Any =
        repository.safeApiCall(
            request = input,
            apiCall = UpdateServersApiLambda(repository, input),
            mapper = UpdateServersBooleanMapper
        )
}
