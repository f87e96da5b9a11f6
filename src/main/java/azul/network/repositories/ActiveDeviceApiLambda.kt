package azul.network.repositories

import azul.network.ApiClient
import t4.ActiveDeviceRequest

internal class ActiveDeviceApiLambda(
    private val repository: ConfigRepositoryBase.ConfigRepositoryImpl,
    private val input: ActiveDeviceRequest
) {
    /**
     * Sends the ActiveDeviceRequest unchanged through a new ApiClient built from the repository
     * context.
     */
    suspend operator fun invoke(): Any =
        ApiClient(repository.context).apiService.activeDevice(input)
}
