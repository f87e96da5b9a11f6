/*
 * Raw network step for CheckIpLocalServerBlock: each invoke builds a new ApiClient from the
 * repository's context and returns the BaseResponse from getIpAddress unchanged.
 */
package azul.network.repositories

import azul.network.ApiClient
import azul.network.repositories.ConfigRepositoryBase.ConfigRepositoryImpl
import azul.network.base.BaseResponse

class CheckIpLocalServerInnerBlock(private val repository: ConfigRepositoryImpl) : suspend () -> BaseResponse<String> {
    override suspend operator fun invoke(): BaseResponse<String> {
        return ApiClient(repository.context).apiService.getIpAddress()
    }
}
