package requests

/** The device activation by a code from the clipboard. */
typealias CodeRequest = device.ActiveDeviceRequest
