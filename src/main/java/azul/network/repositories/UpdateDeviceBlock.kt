package azul.network.repositories

import azul.network.repositories.ConfigRepository.ConfigRepositoryImpl

class UpdateDeviceBlock(private val repository: ConfigRepositoryImpl, private val device: DeviceRequest) : suspend () -> UpdateDeviceResult {
    override suspend operator fun invoke(): UpdateDeviceResult {
        // device is given both as req and to the inner block, so the call sends that same object.
        return repository.execute(req = device, apiCall = UpdateDeviceInnerBlock(repository, device), transform = UpdateDeviceResultMapper)
    }
}
