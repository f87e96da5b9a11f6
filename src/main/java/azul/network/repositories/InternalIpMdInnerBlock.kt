package azul.network.repositories

import azul.network.ApiClient
import azul.network.repositories.ConfigRepository.ConfigRepositoryImpl

/**
 * Each invocation builds a fresh ApiClient from the repository context, then calls
 * getInternalIpMd.
 */
class InternalIpMdInnerBlock(private val repository: ConfigRepositoryImpl) : suspend () -> Response<InternalConfigModel> {
    override suspend operator fun invoke(): Response<InternalConfigModel> {
        return ApiClient(repository.context).apiService.getInternalIpMd()
    }
}
