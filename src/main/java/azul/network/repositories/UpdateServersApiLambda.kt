/*
 * Wraps updateServer as a suspend function; UpdateServersLambda passes it to execute as apiCall.
 */
package azul.network.repositories

import azul.network.ApiClient
import serverupdate.UpdateServerRequest

internal class UpdateServersApiLambda(
    private val repository: ConfigRepositoryBase.ConfigRepositoryImpl,
    private val input: UpdateServerRequest
) : suspend () -> Any {
    /**
     * Each call builds a new ApiClient from the repository context.
     */
    override suspend operator fun invoke(): Any =
        ApiClient(repository.context).apiService.updateServer(input)
}
