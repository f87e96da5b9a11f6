package azul.network.repositories

import azul.network.ApiClient
import azul.network.repositories.ConfigRepository.ConfigRepositoryImpl

class CheckIpLocalServerInnerBlock(private val repository: ConfigRepositoryImpl) : suspend () -> Response<LocalServerIpResponse> {
    override suspend operator fun invoke(): Response<LocalServerIpResponse> {
        // The endpoint takes no arguments; a new ApiClient is built from the context on every
        // call.
        return ApiClient(repository.context).apiService.checkIpLocalServer()
    }
}
