package device

import azul.network.base.BaseRequest

/** Body of the device activation by code. */
data class ActiveDeviceRequest(
    val clientKey: String? = null,
    val code: String? = null,
    val deviceId: String? = null,
    val mask: Int? = null
) : BaseRequest()
