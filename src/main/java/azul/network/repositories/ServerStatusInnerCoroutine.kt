package azul.network.repositories

import azul.network.ApiClient
import azul.network.repositories.ConfigRepository.ConfigRepositoryImpl
import h5.ServerStatusRequest

class ServerStatusInnerCoroutine(private val repository: ConfigRepositoryImpl,
    private val request: ServerStatusRequest) : suspend () -> ServerStatusResponse {
  /**
   * Builds a fresh ApiClient from the repository context on every call, then queries server
   * status.
   */
  override suspend operator fun invoke(): ServerStatusResponse = ApiClient(repository.context).apiService.serverStatus(request)
}
