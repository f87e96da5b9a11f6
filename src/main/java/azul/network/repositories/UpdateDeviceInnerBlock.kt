package azul.network.repositories

import azul.network.ApiClient
import azul.network.repositories.ConfigRepository.ConfigRepositoryImpl

class UpdateDeviceInnerBlock(
    private val repository: ConfigRepositoryImpl,
    private val device: DeviceRequest
) : suspend () -> Response<SuccessMessageResponse> {
    /**
     * Sends the device through a new ApiClient per call and returns the raw Response without
     * inspecting its status.
     */
    override suspend operator fun invoke(): Response<SuccessMessageResponse> {
        return ApiClient(repository.context).apiService.updateDevice(device)
    }
}
