/*
 * All fields are nullable and default to null.
 */
package usage

import azul.network.base.BaseRequest

/** The device's usage report. */
data class UserUsageRequest(
    val packageName: String? = null,
    val changeLanguage: String? = null,
    val deviceid: String? = null,
    val seed: String? = null
) : BaseRequest() {
    /**
     * copy leaves this request unchanged and returns a new one with only seed replaced; the
     * companion form calls this one.
     */
    fun withSeed(seed: String): UserUsageRequest = copy(seed = seed)

    companion object {
        fun withSeed(request: UserUsageRequest, seed: String): UserUsageRequest = request.withSeed(seed)
    }
}
