/*
 * Routes the DeviceRequest through the repository's execute, giving it both as req and to
 * UpdateDeviceInnerBlock, while UpdateDeviceResultMapper passes the Boolean result through.
 */
package azul.network.repositories

import azul.network.repositories.ConfigRepositoryBase.ConfigRepositoryImpl
import device.DeviceRequest

class UpdateDeviceBlock(private val repository: ConfigRepositoryImpl, private val device: DeviceRequest) : suspend () -> Boolean {
    override suspend operator fun invoke(): Boolean {
        return repository.execute(req = device, apiCall = UpdateDeviceInnerBlock(repository, device), transform = UpdateDeviceResultMapper)
    }
}
