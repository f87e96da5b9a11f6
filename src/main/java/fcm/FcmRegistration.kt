package fcm

import azul.network.base.BaseRequest

/** The push token registration. */
data class FcmRegistration(
    val seed: String,
    val token: String,
    val installedFromExpectedSource: Boolean,
    val deviceId: String
) : BaseRequest()
