package azul.network.repositories

import reality.RealityRequest

/**
 * Sends the reality update through the repository's request helper.
 *
 * @param request The reality payload passed through.
 */
internal suspend fun updateReality(repository: ConfigRepositoryBase.ConfigRepositoryImpl, request: RealityRequest): Any? {
    val block: suspend () -> Any? = { repository.apiService.updateReality(request) }
    return repository.execute(
        request,
        block,
        { it: Any? -> it }
    )
}
