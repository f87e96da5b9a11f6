package auth

import azul.network.base.BaseRequest

/** Body of the login call. */
data class LoginRequest(
    val email: String? = null,
    val password: String? = null,
    val isQrCode: Boolean? = null,
    val isGoogle: Boolean? = null,
    val deviceId: String? = null,
    val clientVersion: String? = null,
    val loginConfig: String? = null,
    val token: String? = null,
    val encryptedPayload: String? = null,
    val fcmToken: String? = null,
    val deviceInfo: String? = null
) : BaseRequest()
