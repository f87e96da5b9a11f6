package status

import azul.network.base.BaseRequest

/** A server status report. */
data class ServerStatusRequest(
    val token: String? = null,
    val appId: String? = null,
    val android_id: String? = null,
    val encryptId: String? = null
) : BaseRequest()
