/*
 * Network step for UpdateDeviceBlock: each invoke creates a new ApiClient from the repository
 * context and sends the stored DeviceRequest to updateDevice, returning the BaseResponse as it is.
 */
package azul.network.repositories

import azul.network.ApiClient
import azul.network.repositories.ConfigRepositoryBase.ConfigRepositoryImpl
import azul.network.base.BaseResponse
import device.DeviceRequest

class UpdateDeviceInnerBlock(
    private val repository: ConfigRepositoryImpl,
    private val device: DeviceRequest
) : suspend () -> BaseResponse<Boolean> {
    override suspend operator fun invoke(): BaseResponse<Boolean> {
        return ApiClient(repository.context).apiService.updateDevice(device)
    }
}
