/*
 * Wraps getFirstConnection as a suspend function on the auth repository.
 */
package azul.network.repositories

import azul.network.ApiClient
import connection.ResetConnectionRequest

internal class FirstConnectionApiLambda(
    private val repository: AuthRepository.AuthRepositoryImpl,
    private val input: ResetConnectionRequest
) : suspend () -> Any {
    /**
     * Each call builds a new ApiClient from the auth repository's context.
     */
    override suspend operator fun invoke(): Any =
        ApiClient(repository.context).apiService.getFirstConnection(input)
}
