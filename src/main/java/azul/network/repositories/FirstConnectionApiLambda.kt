package azul.network.repositories

import azul.network.ApiClient
import i5.ResetConnectionRequest

internal class FirstConnectionApiLambda(
    private val repository: AuthRepositoryBase.AuthRepositoryImpl,
    private val input: ResetConnectionRequest
) {
    /**
     * Takes a ResetConnectionRequest and calls firstConnection; the client uses the auth
     * repository's context.
     */
    suspend operator fun invoke(): Any =
        ApiClient(repository.context).apiService.firstConnection(input)
}
