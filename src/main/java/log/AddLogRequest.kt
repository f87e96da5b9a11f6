package log

import azul.network.base.BaseRequest

/** A connection log entry. */
data class AddLogRequest(
    val type: Int? = null,
    val serverUserId: String? = null,
    val message: String? = null,
    val server: String? = null,
    val isEnabled: Boolean? = null,
    val appName: String? = null,
    val deviceReport: String? = null,
    val region: String? = null,
    val userId: String? = null,
    val ip: String? = null
) : BaseRequest()
