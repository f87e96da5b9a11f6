package azul.network.repositories

import azul.network.ApiClient

/**
 * Requests the ping endpoint through a new [ApiClient] built from the repository's context.
 */
internal suspend fun requestPing(repository: ConfigRepositoryBase.ConfigRepositoryImpl) =
    ApiClient(repository.context).apiService.ping()
