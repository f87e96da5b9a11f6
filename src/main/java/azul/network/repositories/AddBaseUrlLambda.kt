package azul.network.repositories

import serverupdate.UpdateServerRequest

internal class AddBaseUrlLambda(
    private val repository: ConfigRepositoryBase.ConfigRepositoryImpl,
    private val input: UpdateServerRequest
) {
    /**
     * AddBaseUrlResultIdentity returns the result unchanged, so the mapper does not reshape
     * execute's output.
     */
    suspend operator fun invoke(): Any =
        repository.execute(
            req = input,
            apiCall = AddBaseUrlApiLambda(repository, input),
            transform = AddBaseUrlResultIdentity
        )
}
