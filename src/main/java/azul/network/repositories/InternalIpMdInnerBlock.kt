package azul.network.repositories

import azul.network.ApiClient
import azul.network.repositories.ConfigRepositoryBase.ConfigRepositoryImpl
import ipinfo.ConfigResult2

/**
 * Each invocation builds a fresh ApiClient from the repository context, then calls
 * getIranIp.
 */
class InternalIpMdInnerBlock(private val repository: ConfigRepositoryImpl) : suspend () -> ConfigResult2 {
    override suspend operator fun invoke(): ConfigResult2 {
        return ApiClient(repository.context).apiService.getIranIp()
    }
}
