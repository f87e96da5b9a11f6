package device

/** The answer of a device activation. */
typealias DeviceRespond = ActiveDeviceResponse
