/*
 * Calls ping on the apiService of a new ApiClient built from the repository's context.
 */
package azul.network.repositories

import azul.network.ApiClient

internal class GetAppPingCoroutine(
    private val repository: ConfigRepositoryBase.ConfigRepositoryImpl
) {
    suspend operator fun invoke() =
        ApiClient(repository.context).apiService.ping()
}
