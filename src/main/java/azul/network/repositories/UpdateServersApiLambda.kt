package azul.network.repositories

import azul.network.ApiClient
import j5.UpdateServersRequest

internal class UpdateServersApiLambda(
    private val repository: ConfigRepositoryBase.ConfigRepositoryImpl,
    private val input: UpdateServersRequest
) {
    /**
     * Sends the request as given, with no fields added before the call.
     */
    suspend operator fun invoke(): Any =
        ApiClient(repository.context).apiService.updateServers(input)
}
