package config

import azul.network.base.BaseRequest

/** Body of the server-list call. */
data class ServerListRequest(
    val deviceId: String?,
    val token: String?,
    val versionCode: Int,
    val start: Int?,
    val encryptId: String,
    val status: Boolean?,
    val encryptedUid: String
) : BaseRequest()
