package azul.network.repositories

import serverupdate.UpdateServerRequest

internal class UpdateServersLambda(
    private val repository: ConfigRepositoryBase.ConfigRepositoryImpl,
    private val input: UpdateServerRequest
) {
    /**
     * The same input goes to execute and to UpdateServersApiLambda; the mapper returns the
     * Boolean unchanged.
     */
    suspend operator fun invoke(): Any =
        repository.execute(
            req = input,
            apiCall = UpdateServersApiLambda(repository, input),
            transform = UpdateServersBooleanMapper
        )
}
