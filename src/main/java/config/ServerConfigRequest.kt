package config

import azul.network.base.BaseRequest

/** Body of the app-config call. */
data class ServerConfigRequest(
    val query: String? = null,
    val deviceId: String? = null,
    val installedFromPlay: Boolean? = null,
    val ck: String? = null,
    val versionCode: Int? = null,
    val encryptId: String? = null,
    val languageCode: String? = null
) : BaseRequest()
