/*
 * Sends the device request through the repository and feeds each emitted state to
 * VpnStateCollector. It does nothing when configRepository is null.
 */
package azul.ui.homei

import device.DeviceRequest

suspend fun UpdateDeviceCoroutine(model: MainViewModel, request: DeviceRequest) {
        model.configRepository?.updateDevice(request)?.collect(VpnStateCollector(model))
    }
