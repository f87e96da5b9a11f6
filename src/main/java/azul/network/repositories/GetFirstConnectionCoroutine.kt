/*
 * Runs AuthRepositoryImpl's execute with the reset request, FirstConnectionApiLambda as the call
 * and AuthResultPassthrough returning the response unchanged.
 */
package azul.network.repositories

import connection.ResetConnectionRequest

internal class GetFirstConnectionCoroutine(
    private val repository: AuthRepository.AuthRepositoryImpl,
    private val request: ResetConnectionRequest
) {
    suspend operator fun invoke() =
        repository.execute(
            request,
            FirstConnectionApiLambda(repository, request),
            AuthResultPassthrough
        )
}
