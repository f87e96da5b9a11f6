package device

import azul.network.base.BaseRequest

/** Body of the device update. */
data class DeviceRequest(
    val oldDeviceId: String? = null,
    val deviceId: String? = null,
    val model: String? = null
) : BaseRequest()
