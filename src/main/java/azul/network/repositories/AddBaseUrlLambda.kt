package azul.network.repositories

import u4.AddBaseUrlRequest

internal class AddBaseUrlLambda(
    private val repository: ConfigRepositoryBase.ConfigRepositoryImpl,
    private val input: AddBaseUrlRequest
) {
    /**
     * AddBaseUrlResultIdentity returns the result unchanged, so the mapper does not reshape
     * safeApiCall's output.
     */
    suspend operator fun invoke(): Any =
        repository.safeApiCall(
            request = input,
            apiCall = AddBaseUrlApiLambda(repository, input),
            mapper = AddBaseUrlResultIdentity
        )
}
