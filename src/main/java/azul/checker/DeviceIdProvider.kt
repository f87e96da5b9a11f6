package azul.checker

import azul.AzulApplication

/** The device id of this installation, for callers that hold no context. */
object DeviceIdProvider {
    fun getDeviceId(): String = DeviceIdentity.getDeviceId(AzulApplication.application)
}
