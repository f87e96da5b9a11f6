/*
 * Wraps activateDevice as a suspend function that sends the given ActiveDeviceRequest.
 */
package azul.network.repositories

import azul.network.ApiClient
import device.ActiveDeviceRequest

internal class ActiveDeviceApiLambda(
    private val repository: ConfigRepositoryBase.ConfigRepositoryImpl,
    private val input: ActiveDeviceRequest
) : suspend () -> Any {
    /**
     * Each call builds a new ApiClient from the repository context.
     */
    override suspend operator fun invoke(): Any =
        ApiClient(repository.context).apiService.activateDevice(input)
}
