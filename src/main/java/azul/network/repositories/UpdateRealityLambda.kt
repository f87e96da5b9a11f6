package azul.network.repositories

import reality.RealityRequest

/**
 * Sends the reality update through the repository's request helper.
 *
 * @param request The reality payload passed through.
 */
internal suspend fun updateReality(repository: ConfigRepository.ConfigRepositoryImpl, request: RealityRequest): Any? {
    val block: suspend () -> Any? = { repository.api.updateReality(request) }
    return repository.executeWithMapper(
        request,
        block,
        { it }
    )
}
