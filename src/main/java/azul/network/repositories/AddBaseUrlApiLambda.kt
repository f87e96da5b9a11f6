package azul.network.repositories

import azul.network.ApiClient
import u4.AddBaseUrlRequest

internal class AddBaseUrlApiLambda(
    private val repository: ConfigRepositoryBase.ConfigRepositoryImpl,
    private val input: AddBaseUrlRequest
) {
    /**
     * Creates a fresh ApiClient per invocation from the repository context.
     */
    suspend operator fun invoke(): Any =
        ApiClient(repository.context).apiService.addBaseUrl(input)
}
