package requests

/** The stored and the current device id and the device model, sent when the device id changed. */
typealias UpdateUserRequest = device.DeviceRequest
