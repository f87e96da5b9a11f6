/*
 * Every field is nullable with a null default, so any subset of them can be sent.
 */
package status

import azul.network.base.BaseRequest

/** A server status report: whether the server answered a ping, its address and the latency. */
data class ServerStatusRequest(
    val token: String? = null,
    val appId: String? = null,
    val android_id: String? = null,
    val encryptId: String? = null,
    val status: Boolean? = null,
    val server: String? = null,
    val ping: String? = null,
    val code: Int? = null
) : BaseRequest() {
    /**
     * Fills only the report fields; token, appId, android_id and encryptId stay null.
     */
    constructor(status: Boolean, server: String, ping: String, code: Int) :
        this(null, null, null, null, status, server, ping, code)
}
