/*
 * Sends the stored RealityRequest to updateReality on a newly built ApiClient and returns the
 * untyped BaseResponse directly, with no repository execute step or transform applied.
 */
package azul.network.repositories

import azul.network.ApiClient
import azul.network.repositories.ConfigRepositoryBase.ConfigRepositoryImpl
import azul.network.base.BaseResponse
import reality.RealityRequest

class UpdateRealityBlock(private val repository: ConfigRepositoryImpl, private val reality: RealityRequest) : suspend () -> BaseResponse<Any> {
    override suspend operator fun invoke(): BaseResponse<Any> {
        return ApiClient(repository.context).apiService.updateReality(reality)
    }
}
