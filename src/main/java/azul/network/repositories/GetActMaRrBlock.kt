package azul.network.repositories

import azul.network.ApiClient
import azul.network.repositories.ConfigRepository.ConfigRepositoryImpl

/**
 * Not routed through execute: the raw ConfigResult Response comes back with its status unexamined
 * here.
 */
class GetActMaRrBlock(private val repository: ConfigRepositoryImpl, private val actMaRequest: ActMaRequest) : suspend () -> Response<ConfigResult> {
    override suspend operator fun invoke(): Response<ConfigResult> {
        return ApiClient(repository.context).apiService.getActMaRr(actMaRequest)
    }
}
