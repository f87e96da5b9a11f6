package azul.network.repositories

import azul.network.ApiClient
import azul.network.repositories.ConfigRepository.ConfigRepositoryImpl

/**
 * Unlike the execute-wrapped blocks, this returns the raw Response directly, leaving status
 * handling to the caller.
 */
class UpdateRealityBlock(private val repository: ConfigRepositoryImpl, private val reality: RealityRequest) : suspend () -> Response<SuccessMessageResponse> {
    override suspend operator fun invoke(): Response<SuccessMessageResponse> {
        return ApiClient(repository.context).apiService.updateReality(reality)
    }
}
